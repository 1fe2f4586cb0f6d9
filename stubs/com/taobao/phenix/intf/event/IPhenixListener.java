// Stand-in for the maker's Phenix image SDK (not served): event listener; true means consumed.
package com.taobao.phenix.intf.event;

public interface IPhenixListener<T extends PhenixEvent> {
    boolean onHappen(T event);
}
