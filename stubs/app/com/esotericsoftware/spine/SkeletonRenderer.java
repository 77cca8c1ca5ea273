/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. It reads bones, slots with one region attachment each, and animations that key
 * bone rotation and translation, poses and composes bones, and draws each slot's region at its
 * bone. The two file formats are its own, written down in SkeletonJson and SkeletonBinary.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/** Draws each slot's region at its bone's world transform. */
public class SkeletonRenderer {

    public void draw(SpriteBatch batch, Skeleton skeleton) {
        for (SlotData slot : skeleton.data.slots) {
            Bone bone = skeleton.bones.get(skeleton.data.bones.indexOf(slot.bone, true));
            float centreX = bone.worldX + bone.m00 * slot.x + bone.m01 * slot.y;
            float centreY = bone.worldY + bone.m10 * slot.x + bone.m11 * slot.y;
            float scaleX = (float) Math.sqrt(bone.m00 * bone.m00 + bone.m10 * bone.m10);
            float determinant = bone.m00 * bone.m11 - bone.m01 * bone.m10;
            if (determinant < 0) {
                scaleX = -scaleX;
            }
            if (scaleX == 0) {
                continue;
            }
            float rotation = (float) Math.atan2(bone.m10 / scaleX, bone.m00 / scaleX) * MathUtils.radiansToDegrees;
            batch.draw(slot.region, centreX - slot.width / 2, centreY - slot.height / 2, slot.width / 2,
                    slot.height / 2, slot.width, slot.height, scaleX, determinant / scaleX, rotation);
        }
    }
}
