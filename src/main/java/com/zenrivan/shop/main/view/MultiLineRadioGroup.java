/*
 * Keeps every RadioButton in the group, however deeply nested, mutually exclusive by routing each
 * one through RadioGroup.check(). A hierarchy listener is attached to the group and to every
 * nested ViewGroup it finds, so buttons are hooked when their row is added and when they are added
 * to a row later. Each nested button gets one shared checked-change listener that calls check()
 * with its id; a guard flag stops the button changes that check() itself makes from re-entering
 * it.
 */
package com.zenrivan.shop.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose RadioButtons may sit inside child rows (LinearLayouts etc.) at any depth. All of
 * them are mutually exclusive; checking a nested button, by touch or by setChecked(true), updates
 * getCheckedRadioButtonId() and notifies the group's OnCheckedChangeListener.
 * Direct RadioButton children are handled by RadioGroup itself.
 */
public class MultiLineRadioGroup extends RadioGroup {

    /**
     * Set only around calls to check(), so the setChecked calls that check() makes on nested
     * buttons are ignored instead of calling check() again.
     */
    private boolean mProtectFromCheckedChange = false;

    private final CompoundButton.OnCheckedChangeListener mNestedCheckedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking is ignored: the group unchecks the previous button itself inside
                    // check(), which fires this listener with isChecked false.
                    if (mProtectFromCheckedChange || !isChecked) {
                        return;
                    }
                    mProtectFromCheckedChange = true;
                    check(buttonView.getId());
                    mProtectFromCheckedChange = false;
                }
            };

    private final OnHierarchyChangeListener mHierarchyListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            // A RadioButton directly under the group is skipped here because RadioGroup hooks its
            // direct children itself; nested rows are walked so their buttons are hooked too.
            if (parent != MultiLineRadioGroup.this && child instanceof RadioButton) {
                hookButton((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                hookGroup((ViewGroup) child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Clears the shared listener so a removed nested button no longer changes the group's
            // selection.
            if (parent != MultiLineRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
        }
    };

    public MultiLineRadioGroup(Context context) {
        super(context);
        // RadioGroup's own override of this method keeps its direct-child handling and passes the
        // events on to mHierarchyListener.
        super.setOnHierarchyChangeListener(mHierarchyListener);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnHierarchyChangeListener(mHierarchyListener);
    }

    /** Hooks the buttons already inside a row and watches the row for later additions. */
    private void hookGroup(ViewGroup group) {
        // The row gets the same listener so that buttons added to it later are hooked as well.
        group.setOnHierarchyChangeListener(mHierarchyListener);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                hookButton((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                hookGroup((ViewGroup) child);
            }
        }
    }

    private void hookButton(RadioButton button) {
        // check() works by id, so a button without one is given a generated id first.
        if (button.getId() == View.NO_ID) {
            button.setId(View.generateViewId());
        }
        button.setOnCheckedChangeListener(mNestedCheckedListener);
        // A button already checked when hooked becomes the group's checked one; if several are
        // checked, the last one hooked wins. The flag is set as in the nested listener.
        if (button.isChecked()) {
            mProtectFromCheckedChange = true;
            check(button.getId());
            mProtectFromCheckedChange = false;
        }
    }
}
