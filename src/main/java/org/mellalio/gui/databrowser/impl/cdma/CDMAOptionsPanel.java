/*
 * A Swing panel where the user can choose to override an index range and enter start and end
 * indices. A checkbox turns the override on or off, and the two labels and spinners are enabled
 * only while it is ticked. A change listener on both spinners keeps the start index no greater
 * than the end index. Callers read the values through isPanelEnabled and the index getters, and
 * clearPanel resets everything.
 */
package org.mellalio.gui.databrowser.impl.cdma;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CDMAOptionsPanel extends JPanel implements ActionListener, ChangeListener {

    private static final long serialVersionUID = -8035260160935330256L;
    /**
     * The checkbox starts unticked, so the labels and spinners start disabled.
     */
    private static final boolean OVERRIDE_DEFAULT_VALUE = false;

    // Override
    private JCheckBox overrideCheckbox;

    // Range start index
    private JSpinner startField;

    // Range end index
    private JSpinner endField;

    // Labels
    private JLabel startLabel, endLabel;

    public CDMAOptionsPanel() {
        super();
        initComponents();
        layoutComponents();
    }

    /**
     * The labels must exist before setPanelEnabled runs at the end, because it enables or disables
     * them too.
     */
    private void initComponents() {
        // Create objects
        this.overrideCheckbox = new JCheckBox(CDMADataSourceSeeker.MESSAGES.getString("IndexRange.Override"),OVERRIDE_DEFAULT_VALUE );
        this.overrideCheckbox.setEnabled(true);

        // Only whole numbers from 0 to Integer.MAX_VALUE in steps of 1 are allowed, so a negative
        // index cannot be entered.
        this.startField = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
        this.startField.setEnabled(overrideCheckbox.isSelected());

        this.endField = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
        this.endField.setEnabled(overrideCheckbox.isSelected());

        this.startLabel = new JLabel(CDMADataSourceSeeker.MESSAGES.getString("IndexRange.StartIndex"));
        this.endLabel = new JLabel(CDMADataSourceSeeker.MESSAGES.getString("IndexRange.EndIndex"));

        // Listeners
        overrideCheckbox.addActionListener(this);
        startField.addChangeListener(this);
        endField.addChangeListener(this);

        setPanelEnabled();
    }

    /**
     * The checkbox and labels share a left column and the spinners form a second column; the rows
     * stack vertically.
     */
    private void layoutComponents() {
        GroupLayout groupLayout = new GroupLayout(this);
        this.setLayout(groupLayout);
        groupLayout.setAutoCreateGaps(true);
        groupLayout.setAutoCreateContainerGaps(true);

        // Horizontal
        GroupLayout.SequentialGroup hGroup = groupLayout.createSequentialGroup();
        {
            hGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(overrideCheckbox).addComponent(startLabel).addComponent(endLabel));
            hGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(startField).addComponent(endField));
        }
        // Vertical
        GroupLayout.SequentialGroup vGroup = groupLayout.createSequentialGroup();
        {
            vGroup.addComponent(overrideCheckbox);
            // A fixed 15-pixel gap separates the checkbox from the index rows.
            vGroup.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, 15, 15);
            // BASELINE lines up each label's text with the text in its spinner.
            vGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(startLabel).addComponent(startField));
            vGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(endLabel).addComponent(endField));
        }

        groupLayout.setVerticalGroup(vGroup);
        groupLayout.setHorizontalGroup(hGroup);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        // Only the checkbox is registered as an action listener; toggling it refreshes the enabled
        // state.
        if (source == overrideCheckbox) {
            setPanelEnabled();
        }
    }

    // Maintain boundary between Start and End Index
    @Override
    public void stateChanged(ChangeEvent evt) {
        // The spinner that changed wins: raising start to 5 while end is 3 sets end to 5, and
        // lowering end to 3 while start is 5 sets start to 3. That setValue fires this method
        // again, but start then equals end, so nothing more changes.
        Object source = evt.getSource();
        Object value;
        int endVal, startVal;

        value = startField.getValue();
        // Any value that is not an Integer is read as 0.
        startVal = value instanceof Integer ? (Integer) value : 0;
        value = endField.getValue();
        endVal = value instanceof Integer ? (Integer) value : 0;

        if (source == startField) {
            if (startVal > endVal) {
                // Adjust the End Index
                endField.setValue(startVal);
            }
        } else if (source == endField) {
            if (startVal > endVal) {
                // Adjust the Start Index
                startField.setValue(endVal);
            }
        }
    }

    private void setPanelEnabled() {
        boolean override = overrideCheckbox.isSelected();
        startLabel.setEnabled(override);
        endLabel.setEnabled(override);
        startField.setEnabled(override);
        endField.setEnabled(override);
    }

    /**
     * Each setValue fires stateChanged, but setting start to 0 can never exceed end, so no
     * adjustment follows.
     */
    public void clearPanel() {
        overrideCheckbox.setSelected(false);
        startField.setValue(0);
        endField.setValue(0);
        setPanelEnabled();
    }

    // Get Attribute values
    protected int getStartIndex() {
        Object value = startField.getValue();
        return value instanceof Integer ? (Integer) value : 0;
    }

    protected int getEndIndex() {
        Object value = endField.getValue();
        return value instanceof Integer ? (Integer) value : 0;
    }

    public boolean isPanelEnabled() {
        return overrideCheckbox.isSelected();
    }
    
    /**
     * Test method
     */
    public static void main(String[] args) {
        // Shows the panel alone in a frame that exits the program when it is closed.
        CDMAOptionsPanel optionsPanel = new CDMAOptionsPanel();

        JFrame frame = new JFrame("Test options panel");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(optionsPanel);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
