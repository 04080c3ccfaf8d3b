/* Stand-in for libmegjb.so, the game's native library, which can't be had here. */
