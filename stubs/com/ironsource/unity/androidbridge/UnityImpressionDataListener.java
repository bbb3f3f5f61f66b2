// Stand-in for the LevelPlay Unity bridge's UnityImpressionDataListener: only its type is used.
package com.ironsource.unity.androidbridge;

public interface UnityImpressionDataListener {
}
