/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. It reads bones, slots with one region attachment each, and animations that key
 * bone rotation and translation, poses and composes bones, and draws each slot's region at its
 * bone. The two file formats are its own, written down in SkeletonJson and SkeletonBinary.
 */
package com.esotericsoftware.spine;

/** The setup pose of one bone. */
public class BoneData {
    final String name;
    final BoneData parent;
    float x, y, rotation, scaleX = 1, scaleY = 1;

    BoneData(String name, BoneData parent) {
        this.name = name;
        this.parent = parent;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
