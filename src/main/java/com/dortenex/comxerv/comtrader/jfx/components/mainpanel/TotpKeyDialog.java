/*
 * Shows a TOTP secret both as text and as a QR code, with only an OK button. show fills the key
 * field, renders the code and blocks in showAndWait. generateQrCode encodes the otpauth URI from
 * getUri into a square bit matrix, paints it onto a Canvas and snapshots that into the pane's
 * image view. Any failure is logged and leaves the image unset. The label inside the URI comes
 * from the session captured at construction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParameters;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.inject.Inject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.paint.Color;
import javafx.stage.Window;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TotpKeyDialog extends Dialog<Void> {

    private static final Logger LOG = LoggerFactory.getLogger(TotpKeyDialog.class);

    private final Session session;
    private final TotpKeyPane totpKeyPane;
    /**
     * Side length in pixels of both the requested matrix and the canvas, so the image is 350 by
     * 350.
     */
    private int imageSize = 350;

    @Inject
    public TotpKeyDialog(ApplicationContext appContext) {
        totpKeyPane = new TotpKeyPane(appContext);
        // The session is read once here, so the QR label reflects the session that was current
        // when the dialog was built.
        session = appContext.getService(BackendConnectionGateway.class).getSession();

        getDialogPane().setContent(totpKeyPane);
        setGraphic(new IconView("icon-info-32"));
        StyleUtil.addStyleClass(getDialogPane(), "jfxDialog");
        setTitle(Util.getLabel("totp_dialog_title"));
        setHeaderText(Util.getLabel("totp_dialog_key_info"));

        getDialogPane().getButtonTypes().addAll(
                ButtonType.OK
        );

        FxUtil.runLater(() -> totpKeyPane.getTotpKey().requestFocus());
    }

    public void show(Window parent, String secret) {
        prepare(parent, secret);
        showAndWait();
    }

    protected void prepare(Window parent, String secret) {
        initOwner(parent);
        totpKeyPane.getTotpKey().setText(secret);
        generateQrCode(secret);
    }

    private void generateQrCode(String secret) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            // QRCodeWriter scales the code, including its quiet zone, up to the requested size, so
            // each matrix cell maps to one canvas pixel.
            BitMatrix bitMatrix = qrCodeWriter.encode(getUri(secret),
                    BarcodeFormat.QR_CODE,
                    imageSize,
                    imageSize);
            final int matrixWidth = bitMatrix.getWidth();
            Canvas canvas = new Canvas(imageSize, imageSize);
            GraphicsContext gc2D = canvas.getGraphicsContext2D();
            gc2D.setFill(Color.WHITE);
            // The matrix area is whitened first so unset cells, including the quiet zone, show as
            // white in the snapshot.
            gc2D.fillRect(0, 0, matrixWidth, matrixWidth);
            gc2D.setFill(Color.BLACK);
            // paint each set module as a single black pixel
            for (int v = 0; v < matrixWidth; v++) {
                for (int h = 0; h < matrixWidth; h++) {
                    if (bitMatrix.get(h, v)) {
                        gc2D.fillRect(h, v, 1, 1);
                    }
                }
            }
            // A snapshot with null parameters and a null image creates a new image of the canvas
            // size.
            totpKeyPane.getTotpQr().setImage(canvas.snapshot(null, null));
        } catch (Exception ex) {
            LOG.error("Error generating QR code", ex);
        }
    }

    private String getUri(String secret) throws UnsupportedEncodingException {
        return "otpauth://"
                + uriEncode("totp")
                + "/"
                + uriEncode(getQrCodeLabel())
                + "?secret=" + uriEncode(secret)
                + "&issuer=" + uriEncode("DBG")
                + "&algorithm=" + uriEncode("SHA1")
                + "&digits=6&period=30"
                ;
    }

    /**
     * Null maps to an empty string, so a missing part leaves its slot empty instead of throwing.
     */
    private String uriEncode(String text) {
        if (text == null)
            return "";
        // URLEncoder uses form encoding and turns spaces into '+', which is replaced here with %20
        // for the URI. A literal '+' has already become %2B, so it is unaffected. For example, 'a
        // b+c' becomes 'a+b%2Bc' and then 'a%20b%2Bc'.
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }
    
    private String getQrCodeLabel() {
        // The detailed label is used only when the exchange, its name, the connection parameters
        // and the environment id are all non-null. For example, name 'abc' and environment id
        // 'PROD' give the parts 'ABC' and 'prod'; otherwise the fixed fallback label is used.
        if (session.getExchange() != null
                && session.getExchange().getName() != null
                && session.getConnectionParameters() != null
                && session.getConnectionParameters().getEnvironmentId() != null) {
            final ConnectionParameters connectionParameters = session.getConnectionParameters();
            return String.format("M7 %s %s - ComTrader",
                            session.getExchange().getName().toUpperCase(),
                            connectionParameters.getEnvironmentId().toLowerCase());
        } else {
            return "M7 - ComTrader";
        }
    }   
}
