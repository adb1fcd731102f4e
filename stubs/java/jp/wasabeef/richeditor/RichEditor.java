// Stand-in for the app's fork of richeditor-android (the served 2.0.0 lacks the fork's members): only the members this app calls.
package jp.wasabeef.richeditor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's fork of richeditor-android (the served 2.0.0 lacks the fork's members):
 * only the members this app calls. A WebView showing a page with an optional cover, a title line
 * and a contenteditable body. The state is kept in Java: setHtml and the insert methods change it,
 * re-render the page and fire OnTextChangeListener; typing on the page reports back through
 * "re-callback://" (body), "re-title://" (title), "re-state://" (the active formats, "editorBlur",
 * "coverImgClick") and "re-tap://" (a tap in the body) urls. The format setters run execCommand on
 * the page and keep the font status that checkFontStatus reports.
 */
public class RichEditor extends WebView {

    /** The formats the page reports as active at the caret. */
    public enum Type {
        BOLD, ITALIC, H2, BLOCKQUOTE, ORDEREDLIST, UNORDEREDLIST, JUSTIFYLEFT
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /** Told when the article title changes. */
    public interface OnTextChangeListener1 {
        void onTextChange1(String title);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    /** Told when the body is tapped. */
    public interface OnDecorationStateListener1 {
        void onStateChangeListener1();
    }

    public interface FontStatusCall {
        void onFontStatus(boolean bold, boolean italic, boolean heading, boolean blockquote,
                          boolean numbers, boolean bullets);
    }

    /** Told instead of navigating when a link on the page is followed. */
    public interface OnShouldOverrideUrlCall {
        void onShouldOverrideUrl(String url);
    }

    private static final String CALLBACK_SCHEME = "re-callback://";
    private static final String TITLE_SCHEME = "re-title://";
    private static final String STATE_SCHEME = "re-state://";
    private static final String TAP_SCHEME = "re-tap://";

    private String html = "";
    private String articleTitle = "";
    private String placeholder = "";
    private String titlePlaceholder = "请输入标题";
    private String coverPath;
    private boolean coverShown;
    private boolean titleHidden;
    private boolean inputEnabled = true;
    private int fontColor = Color.BLACK;
    private boolean bold, italic, heading, blockquote, numbers, bullets;

    private OnTextChangeListener textChangeListener;
    private OnTextChangeListener1 textChangeListener1;
    private OnDecorationStateListener decorationStateListener;
    private OnDecorationStateListener1 decorationStateListener1;
    private FontStatusCall fontStatusCall;
    private OnShouldOverrideUrlCall shouldOverrideUrlCall;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
        // richeditor-android loads its editor page from an asset file. This stub instead writes
        // the page and its script in render and loads that.
        render();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnTextChangeListener1(OnTextChangeListener1 listener) {
        textChangeListener1 = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setOnDecorationChangeListener1(OnDecorationStateListener1 listener) {
        decorationStateListener1 = listener;
    }

    public void setFontStatusCall(FontStatusCall call) {
        fontStatusCall = call;
    }

    public void setOnShouldOverrideUrlCall(OnShouldOverrideUrlCall call) {
        shouldOverrideUrlCall = call;
    }

    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        render();
        fireTextChange();
    }

    public String getHtml() {
        return html;
    }

    /** The body html as a string, never null; the same text as getHtml. */
    public String getHtmlstr() {
        return html;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setTitleHtml(String title) {
        articleTitle = title == null ? "" : title;
        render();
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        render();
    }

    public void setTitlePlaceholder(String placeholder) {
        titlePlaceholder = placeholder;
        render();
    }

    public void hideTitle() {
        titleHidden = true;
        render();
    }

    /** Shows the cover area, which reports "coverImgClick" when tapped. */
    public void setCoverImagShow() {
        coverShown = true;
        render();
    }

    public void setCoverImag(String path) {
        coverPath = path;
        coverShown = true;
        render();
    }

    public void setEditorFontColor(int color) {
        fontColor = color;
        render();
    }

    public void setInputEnabled(Boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        render();
    }

    public void focusEditor() {
        requestFocus();
        evaluateJavascript("RE.editor.focus();", null);
    }

    public void insertHtml(String contents) {
        html += contents;
        render();
        fireTextChange();
    }

    public void insertImage(String url, String alt) {
        // richeditor-android inserts the image at the caret through its page script. Here it is
        // appended to the end of the body and the page is reloaded, and insertLink and insertVideo
        // do the same.
        insertHtml("<img src=\"" + escape(url) + "\" alt=\"" + escape(alt) + "\" style=\"max-width:100%\"><br>");
    }

    public void insertLink(String href, String title) {
        insertHtml("<a href=\"" + escape(href) + "\">" + escape(title) + "</a>");
    }

    public void insertVideo(String url, String poster) {
        insertHtml("<video src=\"" + escape(url) + "\" poster=\"" + escape(poster)
                + "\" controls style=\"max-width:100%\"></video><br>");
    }

    public void setBold() {
        bold = !bold;
        exec("bold", null);
    }

    public void setItalic() {
        italic = !italic;
        exec("italic", null);
    }

    public void setHeading(int level) {
        heading = !heading;
        blockquote = false;
        exec("formatBlock", heading ? "<h" + level + ">" : "<div>");
    }

    public void setBlockquote() {
        blockquote = !blockquote;
        heading = false;
        exec("formatBlock", blockquote ? "<blockquote>" : "<div>");
    }

    public void setNumbers() {
        numbers = !numbers;
        bullets = false;
        exec("insertOrderedList", null);
    }

    public void setBullets() {
        bullets = !bullets;
        numbers = false;
        exec("insertUnorderedList", null);
    }

    /** Reports the current formats to the FontStatusCall. */
    public void checkFontStatus() {
        if (fontStatusCall != null) {
            fontStatusCall.onFontStatus(bold, italic, heading, blockquote, numbers, bullets);
        }
    }

    private void exec(String command, String value) {
        evaluateJavascript("RE.exec('" + command + "'," + (value == null ? "null" : "'" + value + "'") + ");", null);
    }

    private void fireTextChange() {
        if (textChangeListener != null) {
            textChangeListener.onTextChange(html);
        }
    }

    private boolean handleUrl(String url) {
        if (url.startsWith(CALLBACK_SCHEME)) {
            html = decode(url.substring(CALLBACK_SCHEME.length()));
            fireTextChange();
        } else if (url.startsWith(TITLE_SCHEME)) {
            articleTitle = decode(url.substring(TITLE_SCHEME.length()));
            if (textChangeListener1 != null) {
                textChangeListener1.onTextChange1(articleTitle);
            }
        } else if (url.startsWith(STATE_SCHEME)) {
            stateChanged(decode(url.substring(STATE_SCHEME.length())));
        } else if (url.startsWith(TAP_SCHEME)) {
            stateChanged(decode(url.substring(TAP_SCHEME.length())));
            if (decorationStateListener1 != null) {
                decorationStateListener1.onStateChangeListener1();
            }
        } else if (shouldOverrideUrlCall != null) {
            shouldOverrideUrlCall.onShouldOverrideUrl(url);
        } else {
            return false;
        }
        return true;
    }

    /** text is a comma-separated list of active formats, or an event name such as "editorBlur". */
    private void stateChanged(String text) {
        List<Type> types = new ArrayList<>();
        for (String name : text.toLowerCase(Locale.ROOT).split(",")) {
            switch (name) {
                case "bold": types.add(Type.BOLD); break;
                case "italic": types.add(Type.ITALIC); break;
                case "h2": types.add(Type.H2); break;
                case "blockquote": types.add(Type.BLOCKQUOTE); break;
                case "insertorderedlist": types.add(Type.ORDEREDLIST); break;
                case "insertunorderedlist": types.add(Type.UNORDEREDLIST); break;
                case "justifyleft": types.add(Type.JUSTIFYLEFT); break;
                default: break;
            }
        }
        if (!types.isEmpty()) {
            bold = types.contains(Type.BOLD);
            italic = types.contains(Type.ITALIC);
            heading = types.contains(Type.H2);
            blockquote = types.contains(Type.BLOCKQUOTE);
            numbers = types.contains(Type.ORDEREDLIST);
            bullets = types.contains(Type.UNORDEREDLIST);
        }
        if (decorationStateListener != null) {
            decorationStateListener.onStateChangeListener(text, types);
        }
    }

    private void render() {
        String color = String.format("#%06X", 0xFFFFFF & fontColor);
        String editable = inputEnabled ? "true" : "false";
        StringBuilder page = new StringBuilder()
                .append("<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">")
                .append("<style>body{margin:0;padding:12px;font-size:16px;word-break:break-all;color:").append(color).append("}")
                .append("#cover{height:160px;background:#EEEEEE;color:#999999;text-align:center;line-height:160px;margin-bottom:12px;overflow:hidden}")
                .append("#cover img{width:100%;height:100%;object-fit:cover}")
                .append("#title{font-size:20px;font-weight:bold;outline:none;padding:8px 0;border-bottom:1px solid #EEEEEE;margin-bottom:12px}")
                .append("#editor{outline:none;min-height:200px}")
                .append("[placeholder]:empty:before{content:attr(placeholder);color:#BBBBBB}")
                .append("img,video{max-width:100%}</style></head><body>");
        if (coverShown) {
            page.append("<div id=\"cover\" onclick=\"RE.go('").append(STATE_SCHEME).append("coverImgClick')\">")
                    .append(coverPath == null ? "添加封面" : "<img src=\"" + escape(coverPath) + "\">")
                    .append("</div>");
        }
        if (!titleHidden) {
            page.append("<div id=\"title\" contenteditable=\"").append(editable).append("\" placeholder=\"")
                    .append(escape(titlePlaceholder)).append("\">").append(escape(articleTitle)).append("</div>");
        }
        page.append("<div id=\"editor\" contenteditable=\"").append(editable).append("\" placeholder=\"")
                .append(escape(placeholder)).append("\">").append(html).append("</div>")
                .append("<script>var RE={};")
                .append("RE.go=function(u){window.location.href=u;};")
                .append("RE.editor=document.getElementById('editor');")
                .append("RE.title=document.getElementById('title');")
                .append("RE.states=function(){var s=[];['bold','italic','insertOrderedList','insertUnorderedList','justifyLeft']")
                .append(".forEach(function(c){if(document.queryCommandState(c))s.push(c);});")
                .append("var b=document.queryCommandValue('formatBlock');if(b)s.push(b);return encodeURIComponent(s.join(','));};")
                .append("RE.exec=function(c,v){RE.editor.focus();document.execCommand(c,false,v);};")
                .append("RE.editor.addEventListener('input',function(){RE.go('").append(CALLBACK_SCHEME).append("'+encodeURIComponent(RE.editor.innerHTML));});")
                .append("RE.editor.addEventListener('focus',function(){RE.go('").append(STATE_SCHEME).append("'+RE.states());});")
                .append("RE.editor.addEventListener('keyup',function(){RE.go('").append(STATE_SCHEME).append("'+RE.states());});")
                .append("RE.editor.addEventListener('click',function(){RE.go('").append(TAP_SCHEME).append("'+RE.states());});")
                .append("RE.editor.addEventListener('blur',function(){RE.go('").append(STATE_SCHEME).append("editorBlur');});")
                .append("if(RE.title){RE.title.addEventListener('input',function(){RE.go('").append(TITLE_SCHEME)
                .append("'+encodeURIComponent(RE.title.innerText));});}")
                .append("</script></body></html>");
        loadDataWithBaseURL("file:///", page.toString(), "text/html", "utf-8", null);
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
