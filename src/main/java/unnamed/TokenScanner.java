package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TokenScanner {

    static {
        StringFog.decrypt("", "");
    }

    public static final Pattern identifierPattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern quotedStringPattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern singleQuotePattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern numberPattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern variablePattern = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern dottedNamePattern = Pattern.compile(StringFog.decrypt("",
            ""));
    /**
     * When set, findMatchAt reuses Matchers kept in the map from matcherCache instead of creating
     * one per call; volatile so every thread sees a change.
     */
    public static volatile boolean useCache;
    public static final PerThreadValue matcherCache = new PerThreadValue(10);

    /**
     * Returns the text of the first match found between start and the end of text, or null when
     * there is none; the match may begin after start.
     */
    public static String findMatchAt(Pattern pattern, String text, int start) {
        Matcher matcher;
        if (useCache) {
            Map map = (Map) matcherCache.get();
            Matcher cached = (Matcher) map.get(pattern);
            if (cached == null) {
                // A cached Matcher is created once on an empty string and then reset onto each new
                // text, which also clears any earlier region.
                cached = pattern.matcher("");
                map.put(pattern, cached);
            }
            cached.reset(text);
            matcher = cached;
        } else {
            matcher = pattern.matcher(text);
        }
        // start must lie between 0 and text.length(); tokenize always passes an index below the
        // length.
        matcher.region(start, text.length());
        if (matcher.find()) {
            return text.substring(matcher.start(), matcher.end());
        }
        return null;
    }

    /**
     * Returns the tokens of text in order; source and location only feed the messages of reported
     * problems. The index only moves forward, by one for skipped characters and by the token's
     * length otherwise.
     */
    public static ArrayList tokenize(String source, String location, String text) {
        TokenFactory factory;
        // The factory is created lazily under the class lock, so concurrent calls end up sharing
        // one instance.
        synchronized (TokenFactory.class) {
            factory = TokenFactory.instance;
            if (factory == null) {
                factory = new TokenFactory();
                TokenFactory.instance = factory;
            }
        }
        ArrayList tokens = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char current = text.charAt(i);
            int nextIndex = i + 1;
            // At the last character next is '\0', which fails every two-character check below.
            char next = nextIndex < text.length() ? text.charAt(nextIndex) : '\0';
            switch (current) {
                case '\n':
                    i = nextIndex;
                    continue;
                case '[':
                case ']':
                case '%':
                case '(':
                case ')':
                case '*':
                case ',':
                case '.':
                case '/':
                case ':':
                case ';':
                case '?':
                case '{':
                case '}':
                    // With caching on, the token comes from the factory's table indexed by
                    // character code, so '(' is entry 40; otherwise a new SYMBOL token is built.
                    tokens.add(!factory.caching ? new Token(TokenType.SYMBOL, String.valueOf(current))
                            : factory.singleCharTokens[current]);
                    i = nextIndex;
                    continue;
                // Only identical pairs merge, so "+-" yields two single SYMBOL tokens.
                case '+':
                case '-':
                    // "++" and "--" form one operator token
                    if (next == current) {
                        tokens.add(factory.operatorToken(current, next));
                        i += 2;
                    } else {
                        tokens.add(!factory.caching ? new Token(TokenType.SYMBOL, String.valueOf(current))
                                : factory.singleCharTokens[current]);
                        i = nextIndex;
                    }
                    continue;
                case '!':
                case '<':
                case '=':
                case '>':
                    // comparison operators may be followed by '='
                    if (next == '=') {
                        // For "<=" one operator token is emitted and i skips both characters,
                        // whereas "=<" yields '=' alone and then handles '<' separately.
                        tokens.add(factory.operatorToken(current, next));
                        i += 2;
                    } else {
                        tokens.add(!factory.caching ? new Token(TokenType.SYMBOL, String.valueOf(current))
                                : factory.singleCharTokens[current]);
                        i = nextIndex;
                    }
                    continue;
                case '&':
                case '|':
                    if (next == current) {
                        tokens.add(factory.operatorToken(current, next));
                        i += 2;
                        continue;
                    }
                    // a lone '&' or '|' is scanned like any other character below
                    break;
                case '"': {
                    // When the pattern finds nothing, the problem is reported with offset i and
                    // only the opening quote is skipped.
                    String quoted = findMatchAt(quotedStringPattern, text, i);
                    if (quoted == null) {
                        IssueReporter.report(StringJoin.wrap("", "", source),
                                StringAssembly.compose("", "", location,
                                        new StringBuilder()
                                                .append(StringFog.decrypt("", "")).append(i)),
                                null, null);
                        i = nextIndex;
                        continue;
                    }
                    // The first and last characters are dropped as quotes, so a 7-character match
                    // "hello" gives content hello and i advances by 5 + 2 = 7.
                    String content = quoted.substring(1, quoted.length() - 1);
                    Token token;
                    // Cached lookups lock on the factory because every tokenize call shares its
                    // caches.
                    synchronized (factory) {
                        token = factory.cachedToken(factory.stringCache, TokenType.STRING, content);
                    }
                    tokens.add(token);
                    // skip the content and both quotes
                    i += content.length() + 2;
                    continue;
                }
                case '\'': {
                    String quoted = findMatchAt(singleQuotePattern, text, i);
                    if (quoted == null) {
                        IssueReporter.report(StringJoin.wrap("", "", source),
                                StringAssembly.compose("", "", location,
                                        new StringBuilder()
                                                .append(StringFog.decrypt("", "")).append(i)),
                                null, null);
                        i = nextIndex;
                        continue;
                    }
                    String content = quoted.substring(1, quoted.length() - 1);
                    Token token;
                    if (content.length() == 1) {
                        // a single quoted character becomes its character code
                        String code = String.valueOf((int) content.charAt(0));
                        synchronized (factory) {
                            token = factory.cachedToken(factory.numberCache, TokenType.INTEGER, code);
                        }
                    } else {
                        synchronized (factory) {
                            token = factory.cachedToken(factory.stringCache, TokenType.STRING, content);
                        }
                    }
                    tokens.add(token);
                    i += content.length() + 2;
                    continue;
                }
                default:
                    break;
            }
            // Newlines were consumed in the switch; any other whitespace is skipped here without
            // producing a token.
            if (Character.isWhitespace(current)) {
                i = nextIndex;
                continue;
            }
            // Identifier, number and variablePattern are tried in that order, and the first
            // non-empty match wins.
            String identifier = findMatchAt(identifierPattern, text, i);
            if (!TextUtils.isEmpty(identifier)) {
                int end = identifier.length() + i;
                // An identifier followed directly by '.' is retried with the dotted-name pattern.
                // For a.b the whole text becomes one uncached PROPERTY_PATH token if that pattern
                // matches; otherwise a stays an identifier and '.' is later a symbol.
                if (end < text.length() && text.charAt(end) == '.') {
                    String dotted = findMatchAt(dottedNamePattern, text, i);
                    if (!TextUtils.isEmpty(dotted)) {
                        tokens.add(new Token(TokenType.PROPERTY_PATH, dotted));
                        i += dotted.length();
                        continue;
                    }
                }
                Token token;
                synchronized (factory) {
                    // Without caching, identifiers equal to trueKeyword or falseKeyword become
                    // BOOLEAN, members of keywords become KEYWORD, and the rest become IDENTIFIER.
                    if (!factory.caching) {
                        token = new Token(!TokenFactory.trueKeyword.equals(identifier)
                                && !TokenFactory.falseKeyword.equals(identifier)
                                ? TokenFactory.keywords.contains(identifier) ? TokenType.KEYWORD : TokenType.IDENTIFIER
                                : TokenType.BOOLEAN, identifier);
                    } else {
                        token = factory.cachedToken(factory.identifierCache, TokenType.IDENTIFIER, identifier);
                    }
                }
                tokens.add(token);
                i += identifier.length();
                continue;
            }
            String number = findMatchAt(numberPattern, text, i);
            if (!TextUtils.isEmpty(number)) {
                Token token;
                synchronized (factory) {
                    // numberCache is shared with the INTEGER tokens from quoted characters and
                    // variablePattern matches, each lookup passing its own type.
                    token = factory.cachedToken(factory.numberCache, TokenType.NUMBER, number);
                }
                tokens.add(token);
                i += number.length();
                continue;
            }
            String variable = findMatchAt(variablePattern, text, i);
            if (!TextUtils.isEmpty(variable)) {
                Token token;
                synchronized (factory) {
                    token = factory.cachedToken(factory.numberCache, TokenType.INTEGER, variable);
                }
                tokens.add(token);
                i += variable.length();
                continue;
            }
            // Nothing matched, so the character and its offset are reported and scanning resumes
            // one character on.
            IssueReporter.report(StringJoin.wrap("", "", source),
                    StringAssembly.compose("", "", location,
                            new StringBuilder()
                                    .append(StringFog.decrypt("", "")).append(current)
                                    .append(StringFog.decrypt("", "")).append(i)),
                    null, null);
            i = nextIndex;
        }
        return tokens;
    }
}
