/*
 * A grid that keeps a list of prompt entries shared with its ExtendPromptAdapter. Showing a new
 * cell only takes appending to that list and notifying the adapter.
 */
package com.lanlelio.android.sixcity.widget.easechat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExtendPromptAdapter;
import unnamed.ExtendPromptClickCallback;
import unnamed.ExtendPromptData;

/**
 * The quick-phrase bar above the input: a grid of registered prompt texts.
 */
public class EaseChatExtendPrompt extends GridView {
    /**
     * The adapter holds this same list instance, so the list must be changed in place and never
     * replaced.
     */
    private List<ExtendPromptData> prompts = new ArrayList<ExtendPromptData>();
    private ExtendPromptAdapter adapter;

    public EaseChatExtendPrompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ExtendPromptAdapter(this, context, prompts);
        setAdapter(adapter);
    }

    /**
     * @param position reported to the callback on a tap
     */
    public void registerPromptItem(String text, int position, ExtendPromptClickCallback callback) {
        // Duplicate texts or positions are not checked; each call adds a new cell at the end.
        ExtendPromptData data = new ExtendPromptData(this);
        data.text = text;
        data.position = position;
        data.clickListener = callback;
        prompts.add(data);
        // Without this the grid would not redraw to show the added entry.
        adapter.notifyDataSetChanged();
    }
}
