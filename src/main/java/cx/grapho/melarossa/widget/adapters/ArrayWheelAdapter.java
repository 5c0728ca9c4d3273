package cx.grapho.melarossa.widget.adapters;

import android.content.Context;
import android.graphics.Color;

import cx.grapho.melarossa.widget.WheelAdapter;

/**
 * Wheel adapter over an array: each item shows as its toString(), in the text size (sp) and
 * colour set here.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    private final T[] items;
    private int textSize = 18;
    private int textColor = Color.BLACK;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public void setTextSize(int size) { textSize = size; }

    public int getTextSize() { return textSize; }

    public void setTextColor(int color) { textColor = color; }

    public int getTextColor() { return textColor; }

    @Override
    public int getItemsCount() { return items.length; }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.length && items[index] != null ? items[index].toString() : null;
    }

    @Override
    public int getMaximumLength() { return -1; }
}
