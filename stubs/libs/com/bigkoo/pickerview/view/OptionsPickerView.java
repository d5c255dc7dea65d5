package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView (not served by a registry): instead of a wheel it shows a
 * plain dialog listing the items (IPickerViewData text, else toString); choosing one calls
 * {@code onOptionsSelect(index, 0, 0, null)}.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final String title;
    private final String cancelText;
    private final int selectOption;
    private final boolean cancelable;
    private final OnOptionsSelectListener optionsSelectListener;
    private final OnOptionsSelectChangeListener optionsSelectChangeListener;
    private List<T> options1Items;

    public OptionsPickerView(Context context, String title, String cancelText, int selectOption, boolean cancelable,
                             OnOptionsSelectListener optionsSelectListener,
                             OnOptionsSelectChangeListener optionsSelectChangeListener) {
        this.context = context;
        this.title = title;
        this.cancelText = cancelText;
        this.selectOption = selectOption;
        this.cancelable = cancelable;
        this.optionsSelectListener = optionsSelectListener;
        this.optionsSelectChangeListener = optionsSelectChangeListener;
    }

    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems;
    }

    public void show() {
        String[] texts = new String[options1Items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = options1Items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(texts, selectOption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Here the change listener fires only once, when an item is chosen; the
                        // library calls it each time a wheel settles on a new option while the
                        // picker is open.
                        if (optionsSelectChangeListener != null) {
                            optionsSelectChangeListener.onOptionsSelectChanged(which, 0, 0);
                        }
                        optionsSelectListener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
