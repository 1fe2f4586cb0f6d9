/*
 * Serializable description of a layout switch: a default layout name, a mode string, and a list of
 * items, each with a linear and a waterfall template entry holding name, URL and version.
 */
package com.talvario.designerdxc.core.changelayout.model;

import java.io.Serializable;
import java.util.List;

public class TalvarioDxcChangeLayoutModel implements Serializable {

    public String defaultLayout;

    public String changeLayoutModel;

    public List<TalvarioDxcChangeLayoutItem> changeLayoutItems;

    public class TalvarioDxcChangeLayoutItem implements Serializable {

        public TalvarioTemplateItem linearTemplate;

        public TalvarioTemplateItem waterfallTemplate;

        public class TalvarioTemplateItem implements Serializable {
            public String templateName;
            public String templateUrl;
            public long templateVersion;
        }
    }
}
