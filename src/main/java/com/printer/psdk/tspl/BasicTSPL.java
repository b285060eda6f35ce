package com.printer.psdk.tspl;

import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.impl.KeepStateConnectedDevice;
import com.printer.psdk.frame.father.PSDK;
import com.printer.psdk.frame.father.command.print.Commander;
import com.printer.psdk.frame.father.types.lifecycle.Lifecycle;
import com.printer.psdk.frame.father.types.printers.TSPLPrinter;
import com.printer.psdk.tspl.args.TAutoDot;
import com.printer.psdk.tspl.args.TBar;
import com.printer.psdk.tspl.args.TBarCode;
import com.printer.psdk.tspl.args.TBline;
import com.printer.psdk.tspl.args.TBox;
import com.printer.psdk.tspl.args.TCircle;
import com.printer.psdk.tspl.args.TCleanBmpFlash;
import com.printer.psdk.tspl.args.TClear;
import com.printer.psdk.tspl.args.TContinuous;
import com.printer.psdk.tspl.args.TCut;
import com.printer.psdk.tspl.args.TDensity;
import com.printer.psdk.tspl.args.TDirection;
import com.printer.psdk.tspl.args.TDmatrix;
import com.printer.psdk.tspl.args.TDownloadBmp;
import com.printer.psdk.tspl.args.TDownloadBmpFlash;
import com.printer.psdk.tspl.args.TDownloadBmpFlash2;
import com.printer.psdk.tspl.args.TGap;
import com.printer.psdk.tspl.args.TImage;
import com.printer.psdk.tspl.args.TLabel;
import com.printer.psdk.tspl.args.TLine;
import com.printer.psdk.tspl.args.TMddle;
import com.printer.psdk.tspl.args.TOffset;
import com.printer.psdk.tspl.args.TPage;
import com.printer.psdk.tspl.args.TPeel;
import com.printer.psdk.tspl.args.TPrint;
import com.printer.psdk.tspl.args.TPutImage;
import com.printer.psdk.tspl.args.TQRCode;
import com.printer.psdk.tspl.args.TReadState;
import com.printer.psdk.tspl.args.TReference;
import com.printer.psdk.tspl.args.TReverse;
import com.printer.psdk.tspl.args.TRibbon;
import com.printer.psdk.tspl.args.TSN;
import com.printer.psdk.tspl.args.TShift;
import com.printer.psdk.tspl.args.TSpeed;
import com.printer.psdk.tspl.args.TStatus;
import com.printer.psdk.tspl.args.TTear;
import com.printer.psdk.tspl.args.TText;
import com.printer.psdk.tspl.args.TTextBox;
import com.printer.psdk.tspl.args.TVersion;

/**
 * Basic print commands for {@link Commander}.
 * <p>
 * It always returns the <strong>entrust child SDK class (<code>T</code>)</strong>.
 * That means that instances can also be part of chained calls.
 *
 * @param <T> The entrust child SDK class. In other words, the child class that inherits from this class.
 */
public abstract class BasicTSPL<T extends BasicTSPL> extends PSDK<T, TSPLPrinter> {

    private final Lifecycle lifecycle;
    private final TSPLPrinter printer;
    private final Commander commander;
    private final ConnectedDevice connectedDevice;

    /**
     * A lifecycle without a connected device is rejected here, so every instance always holds a
     * device.
     */
    public BasicTSPL(Lifecycle lifecycle, TSPLPrinter printer) {
        if (lifecycle.getConnectedDevice() == null)
            throw new IllegalArgumentException("The connectedDevice is required");
        // Each SDK instance gets its own Commander, so commands pushed on one instance are not
        // shared with another.
        commander = Commander.make();
        this.lifecycle = lifecycle;
        this.printer = printer;
        // The raw device from the lifecycle is wrapped with the lifecycle's queue config. All
        // later I/O goes through this wrapper, not the raw device.
        connectedDevice = new KeepStateConnectedDevice(lifecycle.getQueueConfig(),
                lifecycle.getConnectedDevice());
    }

    @Override
    public ConnectedDevice connectedDevice() {
        // Returns the KeepStateConnectedDevice wrapper built in the constructor, never the
        // lifecycle's device directly.
        return connectedDevice;
    }

    @Override
    public Commander commander() {
        return commander;
    }

    @Override
    public TSPLPrinter printer() {
        return printer;
    }

    /**
     * Print bar
     */
    public T bar(TBar arg) {
        // Every command method pushes its argument and returns T, so calls can be chained in the
        // order the commands should be sent.
        return push(arg);
    }

    /**
     * Print line
     */
    public T line(TLine arg) {
        return push(arg);
    }

    /**
     * Print barcode
     */
    public T barcode(TBarCode arg) {
        return push(arg);
    }

    /**
     * Print box
     */
    public T box(TBox arg) {
        return push(arg);
    }

    /**
     * Print circle
     */
    public T circle(TCircle arg) {
        return push(arg);
    }

    /**
     * Clear buff
     */
    public T cls() {
        // Pushes a TClear built with no options.
        return push(TClear.builder().build());
    }

    /**
     * Page size
     */
    public T page(TPage arg) {
        return push(arg);
    }

    /**
     * Cut mode
     *
     * @param enable true: cut<br>
     *               false: Don't cut
     */
    public T cut(boolean enable) {
        // Only the enable flag is set; any other TCut fields keep their builder defaults.
        return push(TCut.builder().enable(enable).build());
    }

    /**
     * Auto dot
     */
    public T autodot(boolean enable) {
        return push(TAutoDot.builder().enable(enable).build());
    }

    /**
     * Set density
     *
     * @param density The print density
     */
    public T density(int density) {
        return push(TDensity.builder().density(density).build());
    }

    /**
     * Direction
     */
    public T direction(TDirection arg) {
        return push(arg);
    }

    /**
     * Data Matrix barcode
     */
    public T dmatrix(TDmatrix arg) {
        return push(arg);
    }

    /**
     * Print image
     */
    public T image(TImage arg) {
        return push(arg);
    }

    /**
     * Print one label
     */
    public T print() {
        // Same as print(1): one copy.
        return print(1);
    }

    /**
     * Print the number of labels
     *
     * @param copies The number of labels you want to print
     */
    public T print(int copies) {
        // The copies value is passed through unchanged; no range is enforced here.
        return push(TPrint.builder().copies(copies).build());
    }

    /**
     * Print QRCode
     */
    public T qrcode(TQRCode arg) {
        return push(arg);
    }

    /**
     * Reverse the color
     */
    public T reverse(TReverse arg) {
        return push(arg);
    }

    /**
     * Read printer state
     */
    public T state() {
        // Pushes a state-read command; the reply is not handled in this method.
        return push(TReadState.builder().build());
    }

    /**
     * Set the gap between labels
     */
    public T gap(boolean enable) {
        // Only the enable flag is set on TGap.
        return push(TGap.builder().enable(enable).build());
    }

    /**
     * Read the serial number
     */
    public T sn() {
        return push(TSN.builder().build());
    }

    /**
     * Set print speed
     */
    public T speed(int speed) {
        return push(TSpeed.builder().speed(speed).build());
    }

    /**
     * Print text
     */
    public T text(TText arg) {
        return push(arg);
    }

    /**
     * Print text box
     */
    public T textBox(TTextBox arg) {
        return push(arg);
    }

    /**
     * Read the firmware version
     */
    public T version() {
        return push(TVersion.builder().build());
    }

    /**
     * Set print position offset
     */
    public T mddle() {
        // Takes no arguments, unlike offset(int); it pushes a TMddle with builder defaults.
        return push(TMddle.builder().build());
    }

    /**
     * Emptying returns to the default logo
     */
    public T cleanFlash(int index) {
        // The index selects which stored logo to clear.
        return push(TCleanBmpFlash.builder().index(index).build());
    }

    /**
     * FLASH Store logo
     */
    public T downloadFlash(int index, byte[] data) {
        // Index and data are passed as given; no check on the data length or content is made here.
        return push(TDownloadBmpFlash.builder().index(index).data(data).build());
    }

    /**
     * FLASH Store logo
     */
    public T downloadFlash2(int index, byte[] data) {
        // Same inputs as downloadFlash, but builds TDownloadBmpFlash2 instead.
        return push(TDownloadBmpFlash2.builder().index(index).data(data).build());
    }

    /**
     * RAM store logo
     */
    public T downloadBmp(String fileName, byte[] data) {
        // Stores into RAM under fileName rather than a flash index.
        return push(TDownloadBmp.builder().fileName(fileName).data(data).build());
    }

    /**
     * Trailing mode
     */
    public T bline() {
        return push(TBline.builder().build());
    }

    /**
     * Set to continuous paper mode
     */
    public T continuous() {
        return push(TContinuous.builder().build());
    }

    /**
     * Cancel continuous paper mode
     */
    public T label() {
        return push(TLabel.builder().build());
    }

    /**
     * Set print position offset
     */
    public T offset(int offset) {
        // The offset value is passed straight to TOffset.
        return push(TOffset.builder().offset(offset).build());
    }

    /**
     * Set carbon tape
     */
    public T ribbon(boolean enable) {
        return push(TRibbon.builder().enable(enable).build());
    }

    /**
     * Sets the paper offset offset distance
     */
    public T shift(int shift) {
        return push(TShift.builder().shift(shift).build());
    }

    /**
     * Set the print axis position
     */
    public T reference(int horizontal, int vertical) {
        // Both axis values go into a single TReference command, horizontal first.
        return push(TReference.builder().horizontal(horizontal).vertical(vertical).build());
    }

    /**
     * Precise detection status
     */
    public T status() {
        return push(TStatus.builder().build());
    }

    /**
     * Pass out the paper
     */
    public T tear(boolean enable) {
        // Here the builder field is named tear, not enable as in the other toggles.
        return push(TTear.builder().tear(enable).build());
    }

    /**
     * Pull-off mode
     */
    public T peel(boolean enable) {
        return push(TPeel.builder().enable(enable).build());
    }

    /**
     * Print rasterized image data
     */
    public T putImage(TPutImage arg) {
        return push(arg);
    }
}
