package com.talvario.panel.custom.impl;

import com.talvario.panel.custom.ICustomPanelOperation;

/**
 * Description: A implementation of browser refresh
 */
public abstract class BrowserRefreshOperation implements ICustomPanelOperation {
    
}
