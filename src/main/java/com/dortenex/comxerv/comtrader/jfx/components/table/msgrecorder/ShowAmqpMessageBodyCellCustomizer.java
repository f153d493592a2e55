package com.dortenex.comxerv.comtrader.jfx.components.table.msgrecorder;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;

import java.util.Collection;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.fxmisc.flowless.VirtualizedScrollPane;
import org.fxmisc.richtext.CodeArea;
import org.fxmisc.richtext.LineNumberFactory;
import org.fxmisc.richtext.model.StyleSpans;
import org.fxmisc.richtext.model.StyleSpansBuilder;

/**
 * Cell customizer for the message body column of the message recorder: a button next to the body
 * opens the whole XML message in its own window, read-only and highlighted.
 */
public class ShowAmqpMessageBodyCellCustomizer<S> extends GenericCellCustomizer<S, String> {

    private static final String TAG_MARK_STYLE_CLASS = "xmlTagMark";
    private static final String TAG_STYLE_CLASS = "xmlTag";
    private static final String ATTRIBUTE_STYLE_CLASS = "xmlAttribute";
    private static final String ATTRIBUTE_VALUE_STYLE_CLASS = "xmlAttributeValue";
    private static final String COMMENT_STYLE_CLASS = "xmlComment";

    /**
     * A comment, or a tag split into its opening mark ("<", "</" or "<?"), its name, its
     * attributes (quoted values may contain '>') and its closing mark (">", "/>" or "?>").
     */
    private static final Pattern XML_PATTERN = Pattern.compile(
            "(?<COMMENT><!--.*?-->)"
                    + "|(?<OPEN></?\\??\\s*)(?<NAME>[\\w:.-]+)(?<ATTRIBUTES>(?:[^<>\"']|\"[^\"]*\"|'[^']*')*?)(?<CLOSE>\\s*[/?]?>)",
            Pattern.DOTALL);

    /**
     * One attribute inside the attributes part of a tag, e.g. user="abc".
     */
    private static final Pattern ATTRIBUTE_PATTERN = Pattern.compile(
            "(?<NAME>[\\w:.-]+)(?<EQUALS>\\s*=\\s*)(?<VALUE>\"[^\"]*\"|'[^']*')");

    private static final double WINDOW_WIDTH = 1000;
    private static final double WINDOW_HEIGHT = 700;

    private final ApplicationContext appContext;

    public ShowAmqpMessageBodyCellCustomizer() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ShowAmqpMessageBodyCellCustomizer(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    @Override
    protected Node getGraphic(String cellItem, S rowValue, Node defaultGraphic) {
        ButtonWithIcon button = new ButtonWithIcon("", "button-search");
        // Kept out of focus traversal so tabbing through the table skips the per-row buttons.
        button.setFocusTraversable(false);
        button.setOnAction(event -> showMessageBody(cellItem));
        return button;
    }

    /**
     * Every click opens a window of its own, so several messages can be compared side by side.
     */
    private void showMessageBody(String body) {
        CodeArea codeArea = new CodeArea();
        codeArea.setParagraphGraphicFactory(LineNumberFactory.get(codeArea));
        codeArea.setWrapText(true);
        codeArea.replaceText(body);
        codeArea.setStyleSpans(0, computeHighlighting(body));
        codeArea.setEditable(false);

        Stage stage = new Stage(StageStyle.DECORATED);
        stage.setScene(new Scene(new VirtualizedScrollPane<>(codeArea), WINDOW_WIDTH, WINDOW_HEIGHT));
        appContext.getService(WindowService.class).decorateWindow(stage);
        stage.show();
    }

    /**
     * Splits XML text into style spans covering the whole text: tag marks, tag names, attribute
     * names, attribute values and comments get their style class, everything else none. For
     * example, {@code <a b="c"/>} gives "<" mark, "a" tag, " " none, "b" attribute, "=" mark,
     * "\"c\"" value, "/>" mark.
     */
    public static StyleSpans<Collection<String>> computeHighlighting(String text) {
        StyleSpansBuilder<Collection<String>> spansBuilder = new StyleSpansBuilder<>();
        Matcher matcher = XML_PATTERN.matcher(text);
        int lastEnd = 0;
        while (matcher.find()) {
            spansBuilder.add(Collections.emptyList(), matcher.start() - lastEnd);
            if (matcher.group("COMMENT") != null) {
                spansBuilder.add(Collections.singleton(COMMENT_STYLE_CLASS), matcher.end() - matcher.start());
            } else {
                spansBuilder.add(Collections.singleton(TAG_MARK_STYLE_CLASS), matcher.end("OPEN") - matcher.start("OPEN"));
                spansBuilder.add(Collections.singleton(TAG_STYLE_CLASS), matcher.end("NAME") - matcher.start("NAME"));
                addAttributeSpans(spansBuilder, matcher.group("ATTRIBUTES"));
                spansBuilder.add(Collections.singleton(TAG_MARK_STYLE_CLASS), matcher.end("CLOSE") - matcher.start("CLOSE"));
            }
            lastEnd = matcher.end();
        }
        // Text after the last tag; the builder needs at least one span, even for an empty text.
        spansBuilder.add(Collections.emptyList(), text.length() - lastEnd);
        return spansBuilder.create();
    }

    private static void addAttributeSpans(StyleSpansBuilder<Collection<String>> spansBuilder, String attributes) {
        Matcher matcher = ATTRIBUTE_PATTERN.matcher(attributes);
        int lastEnd = 0;
        while (matcher.find()) {
            spansBuilder.add(Collections.emptyList(), matcher.start() - lastEnd);
            spansBuilder.add(Collections.singleton(ATTRIBUTE_STYLE_CLASS), matcher.end("NAME") - matcher.start("NAME"));
            spansBuilder.add(Collections.singleton(TAG_MARK_STYLE_CLASS), matcher.end("EQUALS") - matcher.start("EQUALS"));
            spansBuilder.add(Collections.singleton(ATTRIBUTE_VALUE_STYLE_CLASS), matcher.end("VALUE") - matcher.start("VALUE"));
            lastEnd = matcher.end();
        }
        spansBuilder.add(Collections.emptyList(), attributes.length() - lastEnd);
    }
}
