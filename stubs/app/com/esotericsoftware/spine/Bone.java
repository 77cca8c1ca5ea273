/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. It reads bones, slots with one region attachment each, and animations that key
 * bone rotation and translation, poses and composes bones, and draws each slot's region at its
 * bone. The two file formats are its own, written down in SkeletonJson and SkeletonBinary.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.math.MathUtils;

/** One bone of a skeleton: its local pose and, after updateWorldTransform, its world transform. */
public class Bone {
    final BoneData data;
    final Bone parent;
    float x, y, rotation, scaleX, scaleY;
    float worldX, worldY, m00, m01, m10, m11;

    Bone(BoneData data, Bone parent) {
        this.data = data;
        this.parent = parent;
        setToSetupPose();
    }

    void setToSetupPose() {
        x = data.x;
        y = data.y;
        rotation = data.rotation;
        scaleX = data.scaleX;
        scaleY = data.scaleY;
    }

    /** Composes the parent's world transform with this bone's pose; a flipped root mirrors x. */
    void updateWorldTransform(boolean flipX) {
        float cos = MathUtils.cosDeg(rotation), sin = MathUtils.sinDeg(rotation);
        float l00 = cos * scaleX, l01 = -sin * scaleY, l10 = sin * scaleX, l11 = cos * scaleY;
        float p00 = 1, p01 = 0, p10 = 0, p11 = 1;
        if (parent != null) {
            p00 = parent.m00;
            p01 = parent.m01;
            p10 = parent.m10;
            p11 = parent.m11;
            worldX = parent.worldX + p00 * x + p01 * y;
            worldY = parent.worldY + p10 * x + p11 * y;
        } else {
            if (flipX) {
                p00 = -1;
            }
            worldX = x;
            worldY = y;
        }
        m00 = p00 * l00 + p01 * l10;
        m01 = p00 * l01 + p01 * l11;
        m10 = p10 * l00 + p11 * l10;
        m11 = p10 * l01 + p11 * l11;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
