/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. It reads bones, slots with one region attachment each, and animations that key
 * bone rotation and translation, poses and composes bones, and draws each slot's region at its
 * bone. The two file formats are its own, written down in SkeletonJson and SkeletonBinary.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/** A posable instance of SkeletonData. */
public class Skeleton {
    final SkeletonData data;
    final Array<Bone> bones = new Array<Bone>();
    boolean flipX;

    public Skeleton(SkeletonData data) {
        this.data = data;
        for (BoneData boneData : data.bones) {
            Bone parent = boneData.parent == null ? null : bones.get(data.bones.indexOf(boneData.parent, true));
            bones.add(new Bone(boneData, parent));
        }
    }

    public void setToSetupPose() {
        for (Bone bone : bones) {
            bone.setToSetupPose();
        }
    }

    public Bone getRootBone() {
        return bones.size == 0 ? null : bones.first();
    }

    /** Parents come before their children, so one pass composes every chain. */
    public void updateWorldTransform() {
        for (Bone bone : bones) {
            bone.updateWorldTransform(flipX);
        }
    }

    public void update(float delta) {
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }
}
