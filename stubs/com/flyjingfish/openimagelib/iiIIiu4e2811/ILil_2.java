// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served): MediaType.
package com.flyjingfish.openimagelib.iiIIiu4e2811;

public enum ILil_2 {
    IMAGE
}
