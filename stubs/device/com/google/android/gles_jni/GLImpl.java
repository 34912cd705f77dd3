package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the phone's GL (device stand-in, test class path only): EGL10's constants build one,
 * and the platform's own class needs a native library that the host has not.
 */
public class GLImpl implements GL {
}
