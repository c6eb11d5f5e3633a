/*
 * Checks the CDMA options panel through its Swing children: an override checkbox, two index
 * spinners and their labels. Each test builds a fresh panel, finds components by type and
 * position, drives them with clicks or values, and reads state back through the panel's getters.
 * The checks cover the checkbox toggling the fields' enabled state, the start index kept at or
 * below the end index, the minimum of 0, and clearPanel restoring the unchecked, zeroed state.
 */
package org.mellalio.gui.databrowser.impl.cdma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.junit.Test;

public class CDMAOptionsPanelTest {

    /**
     * Declared before the other fields because Java runs field initializers in textual order, and
     * the lookups below read this panel.
     */
    private final CDMAOptionsPanel panel = new CDMAOptionsPanel();
    private final JCheckBox overrideCheckbox = children(JCheckBox.class).get(0);
    /**
     * Start and end are told apart only by their order among the panel's spinners, so reordering
     * the panel's children swaps which one is which.
     */
    private final JSpinner startField = children(JSpinner.class).get(0);
    private final JSpinner endField = children(JSpinner.class).get(1);

    // The panel's children of one type, in the order the panel holds them
    private <T> List<T> children(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : this.panel.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
        }
        return found;
    }

    private void assertFieldsEnabled(boolean enabled) {
        assertEquals(enabled, this.startField.isEnabled());
        assertEquals(enabled, this.endField.isEnabled());
        for (JLabel label : children(JLabel.class)) {
            assertEquals(enabled, label.isEnabled());
        }
    }

    @Test
    public void overrideCheckboxEnablesTheIndexFields() {
        assertEquals(CDMADataSourceSeeker.MESSAGES.getString("IndexRange.Override"), this.overrideCheckbox.getText());
        assertEquals(2, children(JLabel.class).size());
        assertFalse(this.panel.isPanelEnabled());
        assertFieldsEnabled(false);

        this.overrideCheckbox.doClick();
        assertTrue(this.panel.isPanelEnabled());
        assertFieldsEnabled(true);

        this.overrideCheckbox.doClick();
        assertFalse(this.panel.isPanelEnabled());
        assertFieldsEnabled(false);
    }

    @Test
    public void startStaysAtOrBelowEnd() throws ParseException {
        // With end still at its value of 0, raising start to 5 pushes end up to 5 as well;
        // lowering end to 2 next pulls start down to match.
        this.startField.setValue(5);
        assertEquals(5, this.panel.getStartIndex());
        assertEquals(5, this.panel.getEndIndex());

        this.endField.setValue(2);
        assertEquals(2, this.panel.getStartIndex());
        assertEquals(2, this.panel.getEndIndex());

        // A negative index typed into the spinner is refused at its minimum of 0
        JFormattedTextField text = ((JSpinner.DefaultEditor) this.startField.getEditor()).getTextField();
        text.setText("-1");
        try {
            text.commitEdit();
            fail("a negative start index was accepted");
        } catch (ParseException expected) {
        }
        // The refused edit leaves the committed value of 2 in place.
        assertEquals(2, this.panel.getStartIndex());
    }

    @Test
    public void clearPanelResetsTheOverride() {
        this.overrideCheckbox.doClick();
        this.endField.setValue(7);
        this.startField.setValue(3);

        this.panel.clearPanel();
        assertFalse(this.overrideCheckbox.isSelected());
        assertEquals(0, this.panel.getStartIndex());
        assertEquals(0, this.panel.getEndIndex());
        assertFieldsEnabled(false);
    }
}
