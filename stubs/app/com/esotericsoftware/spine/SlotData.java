/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. It reads bones, slots with one region attachment each, and animations that key
 * bone rotation and translation, poses and composes bones, and draws each slot's region at its
 * bone. The two file formats are its own, written down in SkeletonJson and SkeletonBinary.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A region drawn at a bone, centred at (x, y) in the bone's space. */
class SlotData {
    final BoneData bone;
    final TextureRegion region;
    final float x, y, width, height;

    SlotData(BoneData bone, TextureRegion region, float x, float y, float width, float height) {
        this.bone = bone;
        this.region = region;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
