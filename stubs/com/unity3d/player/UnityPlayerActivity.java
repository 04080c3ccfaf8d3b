// Stand-in for Unity's player activity: Unity is a whole engine and is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;

/**
 * This body is empty, unlike Unity's activity, which creates and hosts a running player view.
 */
public class UnityPlayerActivity extends Activity {
}
