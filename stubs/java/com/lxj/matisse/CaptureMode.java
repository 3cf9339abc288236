/* Stand-in for Matisse (com.lxj.matisse), which no registry here serves: the platform's picker (ACTION_GET_CONTENT) for result; obtain* read its reply. */
package com.lxj.matisse;

public enum CaptureMode {
    All, Image, Video
}
