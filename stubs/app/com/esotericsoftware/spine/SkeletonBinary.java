/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. Its own binary skeleton format (.skel), read here with DataInputStream, so
 * big-endian ints and floats and writeUTF strings:
 *
 *   int boneCount, then per bone: UTF name, int parentIndex (-1 for the root),
 *       float x, y, rotation, scaleX, scaleY                     parents first, root first
 *   int slotCount, then per slot: int boneIndex, UTF attachment (atlas region name),
 *       float x, y, width, height                   centre in bone space; size 0 = the region's
 *   int animationCount, then per animation: UTF name, float duration, int timelineCount,
 *       then per timeline: int boneIndex, byte type (0 rotate, 1 translate), int keyCount,
 *       then per key: float time, angle (rotate) or float time, x, y (translate)
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;

/** Reads SkeletonData from the binary format above. */
public class SkeletonBinary {
    private final TextureAtlas atlas;

    public SkeletonBinary(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public SkeletonData readSkeletonData(FileHandle file) {
        DataInputStream input = new DataInputStream(file.read(512));
        try {
            SkeletonData data = new SkeletonData();
            for (int i = 0, n = input.readInt(); i < n; i++) {
                String name = input.readUTF();
                BoneData parent = data.bone(input.readInt());
                data.addBone(name, parent, input.readFloat(), input.readFloat(), input.readFloat(),
                        input.readFloat(), input.readFloat());
            }
            for (int i = 0, n = input.readInt(); i < n; i++) {
                BoneData bone = data.bone(input.readInt());
                data.addSlot(atlas, bone, input.readUTF(), input.readFloat(), input.readFloat(),
                        input.readFloat(), input.readFloat());
            }
            for (int i = 0, n = input.readInt(); i < n; i++) {
                Animation animation = new Animation(input.readUTF(), input.readFloat());
                for (int t = 0, timelines = input.readInt(); t < timelines; t++) {
                    int boneIndex = input.readInt();
                    boolean translate = input.readByte() == 1;
                    float[] keys = new float[input.readInt() * (translate ? 3 : 2)];
                    for (int k = 0; k < keys.length; k++) {
                        keys[k] = input.readFloat();
                    }
                    animation.timelines.add(new Animation.Timeline(boneIndex, translate, keys));
                }
                data.animations.add(animation);
            }
            return data;
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading skeleton file: " + file, e);
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }
}
