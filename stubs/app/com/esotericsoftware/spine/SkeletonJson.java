/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): no served version has the API that
 * this app calls. Its own JSON skeleton format, read here:
 *
 * {
 *   "bones": [ {"name": "root"}, {"name": "mybone", "parent": "root", "x": 0, "y": 0,
 *              "rotation": 0, "scaleX": 1, "scaleY": 1}, ... ]       parents first, root first;
 *   "slots": [ {"bone": "mybone", "attachment": "regionName", "x": 0, "y": 0,
 *              "width": 0, "height": 0}, ... ]      centre in bone space; size 0 = the region's;
 *   "animations": [ {"name": "walk", "duration": 1, "timelines": [
 *       {"bone": "mybone", "rotate": [time, angle, time, angle, ...]},
 *       {"bone": "mybone", "translate": [time, x, y, time, x, y, ...]} ]}, ... ]
 * }
 *
 * Omitted numbers are 0, scales 1. Attachments are looked up in the atlas given.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/** Reads SkeletonData from the JSON format above. */
public class SkeletonJson {
    private final TextureAtlas atlas;

    public SkeletonJson(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public SkeletonData readSkeletonData(FileHandle file) {
        JsonValue root = new JsonReader().parse(file);
        SkeletonData data = new SkeletonData();
        for (JsonValue bone : root.get("bones")) {
            String parent = bone.getString("parent", null);
            data.addBone(bone.getString("name"), parent == null ? null : data.findBone(parent),
                    bone.getFloat("x", 0), bone.getFloat("y", 0), bone.getFloat("rotation", 0),
                    bone.getFloat("scaleX", 1), bone.getFloat("scaleY", 1));
        }
        for (JsonValue slot : root.get("slots")) {
            data.addSlot(atlas, data.bone(data.boneIndex(slot.getString("bone"))), slot.getString("attachment"),
                    slot.getFloat("x", 0), slot.getFloat("y", 0), slot.getFloat("width", 0),
                    slot.getFloat("height", 0));
        }
        for (JsonValue animationValue : root.get("animations")) {
            Animation animation = new Animation(animationValue.getString("name"), animationValue.getFloat("duration"));
            for (JsonValue timeline : animationValue.get("timelines")) {
                boolean translate = timeline.hasChild("translate");
                JsonValue keys = timeline.get(translate ? "translate" : "rotate");
                float[] values = new float[keys.size];
                int i = 0;
                for (JsonValue key : keys) {
                    values[i++] = key.asFloat();
                }
                animation.timelines.add(new Animation.Timeline(data.boneIndex(timeline.getString("bone")),
                        translate, values));
            }
            data.animations.add(animation);
        }
        return data;
    }
}
