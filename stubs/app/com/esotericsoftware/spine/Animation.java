/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. It reads bones, slots with one region attachment each, and animations that key
 * bone rotation and translation, poses and composes bones, and draws each slot's region at its
 * bone. The two file formats are its own, written down in SkeletonJson and SkeletonBinary.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/** Keyed bone rotations and translations over a duration, added to the setup pose. */
public class Animation {

    /** Keys of one bone: time, then one value (rotation) or two (x, y translation). */
    static class Timeline {
        final int boneIndex;
        final boolean translate;
        final float[] keys;

        Timeline(int boneIndex, boolean translate, float[] keys) {
            this.boneIndex = boneIndex;
            this.translate = translate;
            this.keys = keys;
        }

        /** The value of the given component at the time, linear between keys. */
        float valueAt(float time, int component) {
            int stride = translate ? 3 : 2;
            int last = keys.length - stride;
            if (time <= keys[0]) {
                return keys[1 + component];
            }
            for (int i = 0; i < last; i += stride) {
                float t0 = keys[i], t1 = keys[i + stride];
                if (time < t1) {
                    float v0 = keys[i + 1 + component], v1 = keys[i + stride + 1 + component];
                    return v0 + (v1 - v0) * (time - t0) / (t1 - t0);
                }
            }
            return keys[last + 1 + component];
        }
    }

    final String name;
    final float duration;
    final Array<Timeline> timelines = new Array<Timeline>();

    Animation(String name, float duration) {
        this.name = name;
        this.duration = duration;
    }

    /** Poses the skeleton's bones at the time; with loop, the time wraps at the duration. */
    public void apply(Skeleton skeleton, float time, boolean loop) {
        if (loop && duration > 0) {
            time %= duration;
        }
        for (Timeline timeline : timelines) {
            Bone bone = skeleton.bones.get(timeline.boneIndex);
            if (timeline.translate) {
                bone.x = bone.data.x + timeline.valueAt(time, 0);
                bone.y = bone.data.y + timeline.valueAt(time, 1);
            } else {
                bone.rotation = bone.data.rotation + timeline.valueAt(time, 0);
            }
        }
    }
}
