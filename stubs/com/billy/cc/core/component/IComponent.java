// Stand-in for the billy CC component bus (not served): a component answering calls by name.
package com.billy.cc.core.component;

public interface IComponent {
    String getName();

    /** Returns true when the result will be sent later through CC.sendCCResult. */
    boolean onCall(CC cc);
}
