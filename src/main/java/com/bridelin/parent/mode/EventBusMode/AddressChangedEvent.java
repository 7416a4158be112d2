/*
 * Carries one GrowBooketAddressMode. The final field fixes which object is carried, but that
 * object can still change.
 */
package com.bridelin.parent.mode.EventBusMode;

import com.bridelin.parent.mode.growBooklet.GrowBooketAddressMode;

/**
 * @描述 修改地址后的回传更新数据源
 */
public class AddressChangedEvent {
    public final GrowBooketAddressMode address;

    public AddressChangedEvent(GrowBooketAddressMode newAddressMode) {
        address = newAddressMode;
    }
}
