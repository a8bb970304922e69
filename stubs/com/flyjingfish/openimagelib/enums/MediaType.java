// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served): MediaType.
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    IMAGE
}
