/*
 * Captures the class of every view in each live monitored activity's window as nested JSON and
 * writes it to viewTree.txt. Each decor view gets a root object in a shared array. An explicit
 * stack then visits every view, filling the node's "cls" and, for groups, a "children" array whose
 * entries are pushed for later filling. The finished array is streamed over the file; nothing is
 * written when no activities are tracked.
 */
package app.feed;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dumps the view tree of all monitored activities to a file.
 */
public final class ViewTreeDumper {

    public static void dumpViewTree(File tempDir) {
        JSONArray windowTrees = new JSONArray();
        ArrayList<WeakReference<Activity>> activities = ActivityMonitor.getInstance().activities;

        if (activities.size() > 0) {
            // The traversal is iterative, so deep hierarchies do not add call-stack depth.
            LinkedList<Pair<View, JSONObject>> stack = new LinkedList<>();

            Iterator<WeakReference<Activity>> it = activities.iterator();
            while (it.hasNext()) {
                Activity activity = it.next().get();
                if (activity == null) {
                    continue;
                }
                Window window = activity.getWindow();
                if (window == null) {
                    continue;
                }
                // peekDecorView returns null rather than creating a decor view, so windows not yet
                // built are skipped.
                View decorView = window.peekDecorView();
                if (decorView == null) {
                    continue;
                }
                JSONObject rootNode = new JSONObject();
                stack.add(new Pair<>(decorView, rootNode));
                // The root is added before it is filled; the stack loop fills the same object in
                // place.
                windowTrees.put(rootNode);
            }

            while (!stack.isEmpty()) {
                Pair<View, JSONObject> pair = stack.pop();
                View view = pair.first;
                JSONObject node = pair.second;
                CrashJsonUtils.put(node, "cls", String.valueOf(view.getClass()));

                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    int childCount = group.getChildCount();
                    JSONArray children = new JSONArray();
                    CrashJsonUtils.put(node, "children", children);

                    // Child nodes are appended to children in index order, so the JSON order
                    // matches the view order even though the stack pops them in reverse.
                    for (int i = 0; i < childCount; i++) {
                        try {
                            View child = group.getChildAt(i);
                            if (child != null) {
                                JSONObject childNode = new JSONObject();
                                children.put(childNode);
                                stack.push(new Pair<>(child, childNode));
                            }
                        } catch (Throwable e) {
                            break;
                        }
                    }
                }
            }

            File outputFile = new File(tempDir, "viewTree.txt");
            try {
                // Creates tempDir, which is the parent of outputFile, if it does not exist yet.
                outputFile.getParentFile().mkdirs();
                Writer w = null;
                try {
                    w = new BufferedWriter(new FileWriter(outputFile, false));
                    JsonStreamWriter.write(windowTrees, w);
                } catch (Throwable t) {
                    // If the write fails, the writer is closed quietly and whatever was already
                    // written stays in the file.
                    StreamCloser.closeQuietly(w);
                    return;
                }
                w.close();
            } catch (Throwable t) {
            }
        }
    }
}
