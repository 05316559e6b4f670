/*
 * Stops the given text fields from offering copy, cut and paste by refusing long press and every
 * text action menu.
 */
package com.lanrelor.publisher.account.core.helper;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * 输入框辅助
 */
public class EditTextHelper {

    /**
     * The fields offer no copy, cut or paste: no long press and no selection menu.
     */
    public static void disableCopy(EditText... editTexts) {
        // Returning false from onCreateActionMode cancels the menu before it shows. One callback
        // serves all the fields because it keeps no state.
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        // Null entries in the list are skipped.
        for (EditText editText : editTexts) {
            if (editText == null) {
                continue;
            }
            editText.setLongClickable(false);
            editText.setCustomSelectionActionModeCallback(noMenu);
            // The insertion callback covers the paste menu shown at the cursor, which the
            // selection callback alone leaves open.
            editText.setCustomInsertionActionModeCallback(noMenu);
        }
    }
}
