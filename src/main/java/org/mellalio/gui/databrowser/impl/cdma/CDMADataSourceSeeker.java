package org.mellalio.gui.databrowser.impl.cdma;

import java.util.ResourceBundle;

/**
 * The bundle is loaded once at class load; if it is missing, class initialization fails.
 */
public class CDMADataSourceSeeker {

    // Texts of the CDMA data source's panels
    public static final ResourceBundle MESSAGES = ResourceBundle
            .getBundle("org.mellalio.gui.databrowser.impl.cdma.messages");
}
