/*
 * Reads JSON tokens from the String held in the inherited source field and tracks the cursor in
 * position. Every read first calls skipWhitespace, so peekByte, canReadValue, readByte and expect
 * all start at the next character that is not a blank or a comment. peekByte leaves the cursor on
 * that character, while readByte and expect consume it. expect sets position to -1 at end of
 * input, and after that every later read sees end of input.
 */
package app.json;

public final class JsonStringReader extends LongParser {

    @Override
    public final byte peekByte() {
        int cur = skipWhitespace();
        String source = (String) this.source;
        if (cur < source.length() && cur != -1) {
            this.position = cur;
            return FamilyChatDeleteRequest.tokenClassOf(source.charAt(cur));
        }
        // Byte 10 is returned both at end of input and when position is -1, the same value
        // readByte gives in those cases.
        return (byte) 10;
    }

    // Skips whitespace and line or block comments, stores and returns the new position.
    @Override
    public final int skipWhitespace() {
        int c = this.position;
        // A position of -1, as set by expect at end of input, is passed back unchanged without
        // touching the source.
        if (c == -1) return c;
        String source = (String) this.source;
        while (c < source.length()) {
            char ch = source.charAt(c);
            if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') {
                c++;
                continue;
            }
            if (ch != '/') {
                break;
            }
            // potential comment; peek next char
            if (c + 1 >= source.length()) {
                break;
            }
            char next = source.charAt(c + 1);
            if (next == '*') {
                int end = n7.o.i0(source, "*/", c + 2, false, 4);
                if (end == -1) {
                    this.position = source.length();
                    LongParser.reportError(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                    throw null;
                }
                c = end + 2;
            } else if (next == '/') {
                // A line comment runs to the next newline, or to the end when there is none. For
                // "// x\n1" the newline is at 4, so c becomes 5, on the 1.
                int nl = n7.o.h0(source, '\n', c + 2, false, 4);
                if (nl == -1) {
                    c = source.length();
                } else {
                    c = nl + 1;
                }
            } else {
                // A slash followed by anything else is not a comment and is left in place as an
                // ordinary character.
                break;
            }
        }
        this.position = c;
        return c;
    }

    @Override
    public final boolean canReadValue() {
        int cur = skipWhitespace();
        String source = (String) this.source;
        if (cur >= source.length() || cur == -1) {
            return false;
        }
        char c = source.charAt(cur);
        // Only separators and closing brackets mean no value starts here; any other character,
        // valid or not, counts as a value start.
        return c != ',' && c != ':' && c != ']' && c != '}';
    }

    @Override
    public final byte readByte() {
        int cur = skipWhitespace();
        String source = (String) this.source;
        if (cur < source.length() && cur != -1) {
            this.position = cur + 1;
            return FamilyChatDeleteRequest.tokenClassOf(source.charAt(cur));
        }
        return (byte) 10;
    }

    @Override
    public final void expect(char expected) {
        int cur = skipWhitespace();
        String source = (String) this.source;
        if (cur >= source.length() || cur == -1) {
            // At end of input the reader is marked with -1 before the failure is raised.
            this.position = -1;
            failExpected(expected);
            throw null;
        }
        char actual = source.charAt(cur);
        // The character is consumed before the comparison, whether it matches or not.
        this.position = cur + 1;
        if (actual != expected) {
            failExpected(expected);
            throw null;
        }
    }

    public JsonStringReader(String source) {
        super(source);
    }
}
