package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Half the padding on each side of every item: items end up padding apart, in lists and grids. */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int half;

    public ItemDecorationPading(int padding) {
        half = padding / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
