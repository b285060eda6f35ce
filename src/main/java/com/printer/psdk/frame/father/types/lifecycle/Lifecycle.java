package com.printer.psdk.frame.father.types.lifecycle;

import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.QueueConfig;
import lombok.Builder;
import lombok.Getter;

/**
 * The device an SDK instance writes to, and how writes are queued.
 */
@Getter
@Builder
public class Lifecycle {

    private ConnectedDevice connectedDevice;
    @Builder.Default
    private QueueConfig queueConfig = QueueConfig.builder().build();
}
