/*
 * Shared request key string and scan-mode integers; the all-mode value 768 equals 256 + 512.
 */
package torvoza.mi.tplayer.model;

public interface Constant {
    String REQUEST_SCAN_MODE = "ScanMode";
    int REQUEST_SCAN_MODE_ALL_MODE = 768;
    int REQUEST_SCAN_MODE_BARCODE_MODE = 256;
    int REQUEST_SCAN_MODE_QRCODE_MODE = 512;
}
