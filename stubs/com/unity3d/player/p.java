// Stand-in for the Unity player's obfuscated camera class com.unity3d.player.p: it records the last lost capture buffer's frame.
package com.unity3d.player;

public class p {
    public long lostFrameNumber;
}
