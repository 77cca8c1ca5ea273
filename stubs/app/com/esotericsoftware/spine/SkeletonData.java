/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. It reads bones, slots with one region attachment each, and animations that key
 * bone rotation and translation, poses and composes bones, and draws each slot's region at its
 * bone. The two file formats are its own, written down in SkeletonJson and SkeletonBinary.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

/** Bones (parents before children, the root first), slots and animations of one skeleton. */
public class SkeletonData {
    final Array<BoneData> bones = new Array<BoneData>();
    final Array<SlotData> slots = new Array<SlotData>();
    final Array<Animation> animations = new Array<Animation>();

    public Array<Animation> getAnimations() {
        return animations;
    }

    public BoneData findBone(String name) {
        for (BoneData bone : bones) {
            if (bone.name.equals(name)) {
                return bone;
            }
        }
        return null;
    }

    BoneData bone(int index) {
        return index < 0 ? null : bones.get(index);
    }

    int boneIndex(String name) {
        BoneData bone = findBone(name);
        if (bone == null) {
            throw new GdxRuntimeException("Bone not found: " + name);
        }
        return bones.indexOf(bone, true);
    }

    void addBone(String name, BoneData parent, float x, float y, float rotation, float scaleX, float scaleY) {
        BoneData bone = new BoneData(name, parent);
        bone.x = x;
        bone.y = y;
        bone.rotation = rotation;
        bone.scaleX = scaleX;
        bone.scaleY = scaleY;
        bones.add(bone);
    }

    void addSlot(TextureAtlas atlas, BoneData bone, String regionName, float x, float y, float width, float height) {
        TextureRegion region = atlas.findRegion(regionName);
        if (region == null) {
            throw new GdxRuntimeException("Region not found in atlas: " + regionName);
        }
        slots.add(new SlotData(bone, region, x, y, width > 0 ? width : region.getRegionWidth(),
                height > 0 ? height : region.getRegionHeight()));
    }
}
