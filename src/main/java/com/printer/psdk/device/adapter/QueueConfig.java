package com.printer.psdk.device.adapter;

import lombok.Builder;
import lombok.Getter;

/**
 * How a write is cut into packages: bytes per package and milliseconds between packages.
 */
@Getter
@Builder
public class QueueConfig {

    @Builder.Default
    private int packageSize = 1024;
    @Builder.Default
    private long interval = 0;
}
