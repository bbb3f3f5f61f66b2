/*
 * Turns a list of Token objects into Expression and Statement trees by recursive descent, using
 * one cursor, position, that every parsing method reads and advances. parseStatement picks a form
 * from its first token and otherwise parses an expression followed by a terminator; parseBlock
 * gathers statements until a closing token. Expressions descend through parseConditional,
 * parseEquality, parseRelational, parseAdditive, parseMultiplicative, parsePostfix and
 * parsePrimary, and each level parses its operands with the next level down. A method that reads a
 * token it cannot use steps position back by one so its caller reads it again. Built nodes go
 * through internExpression or internStatement, so equal nodes are shared through two static maps,
 * and each mismatch throws ParseException carrying the line counter.
 */
package unnamed;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExpressionParser {
    static {
        StringFog.decrypt("", "");
    }

    /**
     * Keyword texts are compared with equals against token text in parseStatement and
     * parsePrimary, but only after a switch on a hard-coded hash constant. If one of these values
     * changes, the matching case constant must become the new String.hashCode, or the keyword is
     * never recognised and the token falls through to the expression path.
     */
    public static final String CONDITIONAL_KEYWORD = StringFog.decrypt("", "");
    public static final String ALTERNATIVE_KEYWORD = StringFog.decrypt("", "");
    public static final String COUNTED_LOOP_KEYWORD = StringFog.decrypt("", "");
    public static final String LOOP_KEYWORD = StringFog.decrypt("", "");
    public static final String RETURN_KEYWORD = StringFog.decrypt("", "");
    public static final String JUMP_KEYWORD = StringFog.decrypt("", "");
    public static final String JUMP_NEXT_KEYWORD = StringFog.decrypt("", "");
    public static final String BLOCK_OPEN = StringFog.decrypt("", "");
    public static final String GUARDED_KEYWORD = StringFog.decrypt("", "");
    public static final String HANDLER_KEYWORD = StringFog.decrypt("", "");
    public static final String EMPTY_VALUE_KEYWORD = StringFog.decrypt("", "");
    public static final String SELF_KEYWORD = StringFog.decrypt("", "");
    public static final String DECLARATION_KEYWORD = StringFog.decrypt("", "");
    /**
     * Both caches are static, so every parser instance shares them and keeps every node it
     * interns. Lookup uses the node classes' own equals and hashCode.
     */
    public static final HashMap expressionCache = new HashMap();
    public static final HashMap statementCache = new HashMap();
    /**
     * A counter used only in error messages. parseBlock raises it once per statement and once for
     * the closing token, so it counts statements rather than source lines.
     */
    public int line = 0;
    /**
     * Index of the next token to read. Methods read past a token and then decrement this to put it
     * back, so it must never be lowered by more than one step at a time.
     */
    public int position = 0;
    /**
     * The current depth of parseBlock nesting, recorded in Block and ConditionalStatement nodes.
     * Because it is a byte, nesting deeper than 127 blocks wraps it to a negative value.
     */
    public byte nestingDepth = 0;

    public static String buildErrorMessage(String expected, String actual, Object node, String detail) {
        // The node's text is added only when a node is given; with a null node nothing is added
        // here.
        String nodeText = node != null ? StringFog.decrypt("", "") + node : "";
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        builder.append(expected);
        builder.append(nodeText);
        AppendHelper.appendWith("", "", actual, builder);
        // A null detail adds nothing, so the message ends with the actual-token part.
        return builder.append(detail != null ? ConcatHelper.concat("", "", detail) : "").toString();
    }

    // Returns the shared instance of an equal statement, registering the given one if none exists.
    public static Statement internStatement(Statement statement) {
        // The first statement registered for an equality class becomes the shared one; later equal
        // statements are dropped and the stored instance is returned in their place.
        Statement interned = (Statement) statementCache.get(statement);
        if (interned == null) {
            statementCache.put(statement, statement);
            return statement;
        }
        return interned;
    }

    public final Token peekToken(ArrayList tokens) {
        // At end of input the ParseException thrown inside the try is caught by the catch below
        // and wrapped in a second ParseException, so the caller gets one with the first as its
        // cause.
        try {
            // Unlike consumeToken this leaves position unchanged, so callers may look at the next
            // token and still let another method read it.
            if (position < tokens.size()) {
                return (Token) tokens.get(position);
            }
            throw new ParseException(StringFog.decrypt("", ""), null, this.line);
        } catch (Exception e) {
            throw new ParseException(StringFog.decrypt("", ""), e, this.line);
        }
    }

    public final Expression parseAdditive(ArrayList tokens) {
        Expression left = parseMultiplicative(tokens);
        // A chain is grouped from the left: each operator takes what stands before it.
        while (position < tokens.size()) {
            // The size check above is needed because consumeToken throws at end of input instead
            // of returning a marker.
            String text = consumeToken(tokens).text;
            // Operators are matched by hash code first, then by their text.
            switch (text.hashCode()) {
                case 43:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        left = internExpression(new BinaryExpression(left, parseMultiplicative(tokens), 0));
                        continue;
                    }
                    break;
                case 45:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        left = internExpression(new ArithmeticExpression(left, parseMultiplicative(tokens), 2));
                        continue;
                    }
                    break;
                case 1376:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        // An increment or decrement ends the chain at once: the left side must
                        // already be an Identifier, or the cast throws ClassCastException, and no
                        // further operator is read at this level.
                        return internExpression(new IncrementExpression((Identifier) left));
                    }
                    break;
                case 1440:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new DecrementExpression((Identifier) left));
                    }
                    break;
                default:
                    break;
            }
            // The token was not an operator for this level, so it is put back for a caller such as
            // parseRelational.
            position--;
            break;
        }
        return left;
    }

    // Returns the shared instance of an equal expression, registering the given one if none exists.
    public static Expression internExpression(Expression expression) {
        // Same scheme as internStatement: the first expression in each equality class becomes the
        // shared one.
        Expression interned = (Expression) expressionCache.get(expression);
        if (interned == null) {
            expressionCache.put(expression, expression);
            return expression;
        }
        return interned;
    }

    public final Expression parseEquality(ArrayList tokens) {
        // A single optional operator is handled, and its right side recurses into parseEquality,
        // so chains group from the right: for a op b op c the tree is a op (b op c).
        Expression left = parseRelational(tokens);
        if (position < tokens.size()) {
            String text = consumeToken(tokens).text;
            switch (text.hashCode()) {
                case 1216:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new BinaryExpression(left, parseEquality(tokens), 1));
                    }
                    break;
                case 3968:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new BinaryExpression(left, parseEquality(tokens), 2));
                    }
                    break;
                default:
                    break;
            }
            // No equality operator matched, so the token is returned to the stream for
            // parseConditional or a statement terminator check.
            position--;
        }
        return left;
    }

    public final Expression parsePostfix(ArrayList tokens) {
        Expression base = parsePrimary(tokens);
        while (position < tokens.size()) {
            String text = consumeToken(tokens).text;
            int hashCode = text.hashCode();
            // A member access hands the current base to parseMemberTail, and the loop then
            // continues so further accesses or indexes chain on the result.
            if (hashCode == 46 && text.equals(StringFog.decrypt("", ""))) {
                base = parseMemberTail(base, tokens);
                continue;
            }
            if (hashCode == 91 && text.equals(StringFog.decrypt("", ""))) {
                // The index is a full conditional expression, so a nested ternary inside the
                // brackets is allowed.
                Expression index = parseConditional(tokens);
                expectToken(consumeToken(tokens), StringFog.decrypt("", ""), index, StringFog.decrypt("", ""));
                Token next = consumeToken(tokens);
                // After the closing bracket, one more token decides the form: a match makes an
                // IndexAssignment whose value is a full conditional expression, and anything else
                // is put back and gives a plain IndexAccess.
                if (next.text.equals(StringFog.decrypt("", ""))) {
                    Expression value = parseConditional(tokens);
                    base = internExpression(new IndexAssignment(base, index, value));
                    continue;
                }
                position--;
                base = internExpression(new IndexAccess(base, index));
                continue;
            }
            // A token that is neither member access nor index ends the postfix chain and is handed
            // back to the multiplicative level.
            position--;
            return base;
        }
        return base;
    }

    public final Expression parseMultiplicative(ArrayList tokens) {
        Expression left = parsePostfix(tokens);
        // Grouped from the left, as in parseAdditive.
        while (position < tokens.size()) {
            String text = consumeToken(tokens).text;
            switch (text.hashCode()) {
                case 42:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        // The three operators here use tags 0, 3 and 1, and each right operand
                        // comes from parsePostfix, so postfix forms bind tighter than these
                        // operators.
                        left = internExpression(new ArithmeticExpression(left, parsePostfix(tokens), 0));
                        continue;
                    }
                    break;
                case 47:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        left = internExpression(new ArithmeticExpression(left, parsePostfix(tokens), 3));
                        continue;
                    }
                    break;
                case 37:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        left = internExpression(new ArithmeticExpression(left, parsePostfix(tokens), 1));
                        continue;
                    }
                    break;
                default:
                    break;
            }
            position--;
            break;
        }
        return left;
    }

    public final Expression parseConditional(ArrayList tokens) {
        Expression left = parseEquality(tokens);
        if (position < tokens.size()) {
            // The token is only peeked so that, when it is not the ternary marker, position stays
            // where parseEquality left it.
            Token token = peekToken(tokens);
            if (token.text.equals(StringFog.decrypt("", ""))) {
                position++;
                // Both branches recurse into parseConditional, so a ? b : c ? d : e nests to the
                // right as a ? b : (c ? d : e).
                Expression consequent = parseConditional(tokens);
                expectToken(consumeToken(tokens), StringFog.decrypt("", ""), consequent, StringFog.decrypt("", ""));
                Expression alternate = parseConditional(tokens);
                return internExpression(new ConditionalExpression(left, consequent, alternate));
            }
        }
        return left;
    }

    public final Expression parsePrimary(ArrayList tokens) {
        Token token = consumeToken(tokens);
        if (token.type == TokenType.IDENTIFIER) {
            String identifierName = token.text;
            // An identifier always costs one lookahead token: an assignment marker or a call
            // opener changes the node, and anything else is put back below.
            String next = consumeToken(tokens).text;
            switch (next.hashCode()) {
                case 61:
                    if (next.equals(StringFog.decrypt("", ""))) {
                        Identifier targetIdentifier = (Identifier) internExpression(new Identifier(identifierName));
                        // The value side calls parseConditional, which reaches parsePrimary again,
                        // so chained assignments nest to the right, as in a = (b = c).
                        Expression valueExpression = parseConditional(tokens);
                        return internExpression(new Assignment(targetIdentifier, valueExpression));
                    }
                    break;
                case 40:
                    if (next.equals(StringFog.decrypt("", ""))) {
                        ArrayList args = parseDelimitedList(tokens, StringFog.decrypt("", ""), new ExpressionElementParser(this));
                        return internExpression(new FunctionCall(identifierName, args));
                    }
                    break;
                default:
                    break;
            }
            this.position--;
            return internExpression(new Identifier(identifierName));
        }
        if (token.type == TokenType.STRING || token.type == TokenType.INTEGER || token.type == TokenType.DECIMAL || token.type == TokenType.BOOLEAN) {
            if (token.type == TokenType.INTEGER) {
                // Integer text is tried as int, then as long: for example 3000000000 is above
                // 2147483647, so Integer.parseInt throws and Long.parseLong gives a tag-2 literal.
                // Text too large for a long falls through to the string literal path.
                try {
                    Integer value = Integer.parseInt(token.text);
                    return internExpression(new Literal(0, value));
                } catch (Exception exception) {
                    try {
                        Long value = Long.parseLong(token.text);
                        return internExpression(new Literal(2, value));
                    } catch (Exception exception1) {
                        // Falls back to a string literal below.
                    }
                }
            } else if (token.type == TokenType.DECIMAL) {
                // Decimal and boolean tokens have no fallback, so a NumberFormatException from
                // parseDouble propagates unwrapped rather than as ParseException.
                Double value = Double.parseDouble(token.text);
                return internExpression(new Literal(3, value));
            } else if (token.type == TokenType.BOOLEAN) {
                Boolean value = Boolean.parseBoolean(token.text);
                return internExpression(new Literal(4, value));
            }
            // String tokens, and integer tokens that fit neither int nor long, reach this point;
            // their text passes through LiteralText.decode and becomes a tag-1 literal.
            String value = LiteralText.decode(token.text);
            return internExpression(new Literal(1, value));
        } else if (token.type == TokenType.RAW) {
            return internExpression(new RawLiteral(token.text));
        } else if (token.type == TokenType.KEYWORD) {
            String text = token.text;
            int hashCode = text.hashCode();
            // This keyword returns the shared EmptyValue.instance directly, without going through
            // the expression cache.
            if (hashCode == 3392903 && text.equals(EMPTY_VALUE_KEYWORD)) {
                synchronized (EmptyValue.class) {
                }
                return EmptyValue.instance;
            }
            if (hashCode == 109801339 && text.equals(SELF_KEYWORD)) {
                // The self keyword must be followed by one required token, and then at least one
                // member access is parsed on an Identifier named by the keyword itself.
                expectToken(consumeToken(tokens), StringFog.decrypt("", ""), token, StringFog.decrypt("", ""));
                return parseMemberTail(internExpression(new Identifier(SELF_KEYWORD)), tokens);
            }
            // Any other keyword gives null to the caller rather than throwing.
            return null;
        }
        // Any token type not handled above and not a symbol is rejected here. fail always throws,
        // so the return after it is never reached.
        if (token.type != TokenType.SYMBOL) {
            fail(StringFog.decrypt("", "") + token);
            return null;
        }
        String text = token.text;
        switch (text.hashCode()) {
            case 123:
                if (text.equals(BLOCK_OPEN)) {
                    // Pairs from the element parser are moved into a HashMap, so a repeated key
                    // keeps only the value of its last occurrence.
                    HashMap mapWithKeys = new HashMap();
                    ArrayList elements = parseDelimitedList(tokens, StringFog.decrypt("", ""), new ParserCallback(24, this));
                    int size = elements.size();
                    for (int index = 0; index < size; index++) {
                        Pair element = (Pair) elements.get(index);
                        mapWithKeys.put((String) element.first, (Expression) element.second);
                    }
                    return internExpression(new ObjectLiteral(mapWithKeys));
                }
                break;
            case 91:
                if (text.equals(StringFog.decrypt("", ""))) {
                    ArrayList items = parseDelimitedList(tokens, StringFog.decrypt("", ""), new ExpressionElementParser(this));
                    return internExpression(new ArrayLiteral(items));
                }
                break;
            case 33:
                if (text.equals(StringFog.decrypt("", ""))) {
                    // The operand comes from parsePostfix, so negation binds tighter than every
                    // binary operator: !a op b negates only a.
                    Expression operand = parsePostfix(tokens);
                    return internExpression(new NegationExpression(operand));
                }
                break;
            case 40:
                if (text.equals(StringFog.decrypt("", ""))) {
                    Expression inner = parseConditional(tokens);
                    // The inner expression is wrapped and interned before the closing token is
                    // checked, so a mismatch reports the wrapped node as context.
                    inner = internExpression(new DelegatingFactory(inner));
                    expectToken(consumeToken(tokens), StringFog.decrypt("", ""), inner, StringFog.decrypt("", ""));
                    return inner;
                }
                break;
            case 45:
                if (text.equals(StringFog.decrypt("", ""))) {
                    // A leading minus is rewritten as the subtraction-style node with tag 2 and a
                    // zero int literal on the left: -x becomes 0 op x, the same shape
                    // parseAdditive builds for its hash-45 case.
                    Integer zeroValue = 0;
                    Expression zero = internExpression(new Literal(0, zeroValue));
                    Expression operand = parsePostfix(tokens);
                    return internExpression(new ArithmeticExpression(zero, operand, 2));
                }
                break;
            default:
                break;
        }
        // A symbol whose hash matched a case but whose text did not falls out of the switch and
        // reaches this failure too.
        fail(StringFog.decrypt("", "") + token.text);
        return null;
    }

    public final Statement parseStatement(ArrayList tokens) {
        // The first token is consumed unconditionally. If no case claims it, the fallback at the
        // end steps back and reparses it as the start of an expression.
        String keyword = consumeToken(tokens).text;
        switch (keyword.hashCode()) {
            case -934396624:
                if (keyword.equals(RETURN_KEYWORD)) {
                    Statement returnStatement;
                    // A return with no value is recognised by peeking, so in both cases the
                    // terminator is still unread when expectToken consumes it.
                    if (peekToken(tokens).text.equals(StringFog.decrypt("", ""))) {
                        returnStatement = internStatement(new ReturnStatement(null));
                    } else {
                        returnStatement = internStatement(new ReturnStatement(parseConditional(tokens)));
                    }
                    expectToken(consumeToken(tokens), StringFog.decrypt("", ""), returnStatement, StringFog.decrypt("", ""));
                    return returnStatement;
                }
                break;
            case -567202649:
                if (keyword.equals(JUMP_NEXT_KEYWORD)) {
                    expectTokenNoValue(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                    return internStatement(new JumpStatement(1));
                }
                break;
            case 59:
                if (keyword.equals(StringFog.decrypt("", ""))) {
                    // A lone terminator gives an ExpressionStatement with a null expression.
                    return internStatement(new ExpressionStatement(null));
                }
                break;
            case 123:
                if (keyword.equals(BLOCK_OPEN)) {
                    // The opening token has been consumed already, which is what parseBlock
                    // requires.
                    return parseBlock(tokens);
                }
                break;
            case 3357:
                if (keyword.equals(CONDITIONAL_KEYWORD)) {
                    expectTokenNoValue(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                    Expression condition = parseConditional(tokens);
                    expectToken(consumeToken(tokens), StringFog.decrypt("", ""), condition, StringFog.decrypt("", ""));
                    Statement thenBranch = parseStatement(tokens);
                    Statement elseBranch = null;
                    // The else branch is optional, and the size check lets a statement with no
                    // else end the input without a read past the end.
                    if (position < tokens.size() && peekToken(tokens).text.equals(ALTERNATIVE_KEYWORD)) {
                        position++;
                        elseBranch = parseStatement(tokens);
                    }
                    // nestingDepth is read after both branches are parsed; parseBlock restores it
                    // on exit, so the value is the depth of the enclosing block.
                    return internStatement(new ConditionalStatement(condition, thenBranch, elseBranch, nestingDepth));
                }
                break;
            case 101577:
                if (keyword.equals(COUNTED_LOOP_KEYWORD)) {
                    expectTokenNoValue(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                    String separator = StringFog.decrypt("", "");
                    Expression initializer = null;
                    // An empty initializer is detected by peeking at the separator, and the else
                    // branch then steps over that separator so both paths leave position just
                    // after it.
                    if (!peekToken(tokens).text.equals(separator)) {
                        initializer = parseConditional(tokens);
                        expectToken(consumeToken(tokens), separator, initializer, ConcatHelper.concat("", "", separator));
                    } else {
                        position++;
                    }
                    // Unlike the other two clauses, the loop condition is required, so an empty
                    // condition reaches parsePrimary and fails there.
                    Expression conditionExpression = parseConditional(tokens);
                    expectToken(consumeToken(tokens), StringFog.decrypt("", ""), conditionExpression, StringFog.decrypt("", ""));
                    String closing = StringFog.decrypt("", "");
                    Expression iteration = null;
                    // The iteration clause is optional in the same way as the initializer, with
                    // its own closing token checked or skipped.
                    if (!peekToken(tokens).text.equals(closing)) {
                        iteration = parseConditional(tokens);
                        expectToken(consumeToken(tokens), closing, iteration, ConcatHelper.concat("", "", closing));
                    } else {
                        position++;
                    }
                    Statement body = parseStatement(tokens);
                    return internStatement(new CountedLoopStatement(initializer, conditionExpression, iteration, body));
                }
                break;
            case 115131:
                if (keyword.equals(GUARDED_KEYWORD)) {
                    // The guarded form is a fixed sequence: an opening token, a block, the handler
                    // keyword, a token, an identifier, a token, an opening token and a second
                    // block. Each expected token is consumed and checked in that order.
                    expectTokenNoValue(BLOCK_OPEN, StringFog.decrypt("", ""), tokens);
                    Block guardedBlock = parseBlock(tokens);
                    expectTokenNoValue(HANDLER_KEYWORD, StringFog.decrypt("", ""), tokens);
                    expectTokenNoValue(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                    Token nameToken = consumeToken(tokens);
                    String detail = StringFog.decrypt("", "");
                    if (!nameToken.type.equals(TokenType.IDENTIFIER)) {
                        // A non-identifier name throws here, so the cast in the next step only
                        // ever sees a name token of identifier type.
                        fail(buildErrorMessage(TokenType.IDENTIFIER.toString(), nameToken.type.toString(), guardedBlock, detail));
                    }
                    Identifier handlerName = (Identifier) internExpression(new Identifier(nameToken.text));
                    expectTokenNoValue(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                    expectTokenNoValue(BLOCK_OPEN, StringFog.decrypt("", ""), tokens);
                    Block handlerBlock = parseBlock(tokens);
                    return internStatement(new GuardedStatement(guardedBlock, handlerBlock, handlerName));
                }
                break;
            case 116519:
                if (keyword.equals(DECLARATION_KEYWORD)) {
                    // Declarators are read as a delimited list, so the declaration ends at the
                    // list's terminator with no separate terminator check.
                    ArrayList declarators = parseDelimitedList(tokens, StringFog.decrypt("", ""), new DeclaratorParser(this));
                    return internStatement(new DeclarationStatement(declarators));
                }
                break;
            case 94001407:
                if (keyword.equals(JUMP_KEYWORD)) {
                    // Both jump forms expect exactly one following token and differ only in the
                    // tag, 0 here and 1 for the hash -567202649 case.
                    expectTokenNoValue(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                    return internStatement(new JumpStatement(0));
                }
                break;
            case 113101617:
                if (keyword.equals(LOOP_KEYWORD)) {
                    expectTokenNoValue(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                    // Unlike the counted loop, the condition here is required, and the body is any
                    // single statement, including a block.
                    Expression condition = parseConditional(tokens);
                    expectTokenNoValue(StringFog.decrypt("", ""), StringFog.decrypt("", ""), tokens);
                    return internStatement(new LoopStatement(condition, parseStatement(tokens)));
                }
                break;
            default:
                break;
        }
        // The keyword token is put back so parseConditional sees it as the first token of an
        // expression statement.
        this.position--;
        Expression expression = parseConditional(tokens);
        expectToken(consumeToken(tokens), StringFog.decrypt("", ""), expression, StringFog.decrypt("", ""));
        return internStatement(new ExpressionStatement(expression));
    }

    public final Expression parseRelational(ArrayList tokens) {
        // Same right-grouping scheme as parseEquality: one optional operator, with the right side
        // parsed recursively at this level.
        Expression left = parseAdditive(tokens);
        if (position < tokens.size()) {
            String text = consumeToken(tokens).text;
            switch (text.hashCode()) {
                case 60:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        // Four of the six operators build RelationalExpression with tags 0 to 3,
                        // and two build EqualityExpression with tags 0 and 1.
                        return internExpression(new RelationalExpression(left, parseRelational(tokens), 1));
                    }
                    break;
                case 62:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new RelationalExpression(left, parseRelational(tokens), 3));
                    }
                    break;
                case 1084:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new EqualityExpression(left, parseRelational(tokens), 0));
                    }
                    break;
                case 1921:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new RelationalExpression(left, parseRelational(tokens), 0));
                    }
                    break;
                case 1952:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new EqualityExpression(left, parseRelational(tokens), 1));
                    }
                    break;
                case 1983:
                    if (text.equals(StringFog.decrypt("", ""))) {
                        return internExpression(new RelationalExpression(left, parseRelational(tokens), 2));
                    }
                    break;
                default:
                    break;
            }
            // No relational operator matched, so the token is left for parseEquality.
            position--;
        }
        return left;
    }

    public final Token consumeToken(List tokens) {
        try {
            if (position >= tokens.size()) {
                throw new ParseException(StringFog.decrypt("", ""), null, this.line);
            }
            // Post-increment returns the token at position and moves past it in one step; end of
            // input is reported through the same double wrapping as peekToken.
            return (Token) tokens.get(position++);
        } catch (Exception e) {
            throw new ParseException(StringFog.decrypt("", ""), e, this.line);
        }
    }

    public final ArrayList parseDelimitedList(ArrayList tokens, String terminator, ElementParser parser) {
        ArrayList result = new ArrayList();
        // The first token is consumed before checking for the terminator, so the caller must
        // already have read the list's opening token. An immediate terminator gives an empty list
        // with the terminator consumed.
        if (!this.consumeToken(tokens).text.equals(terminator)) {
            // A non-terminator is the first element's first token, so it is put back for the
            // element parser.
            --this.position;
            result.add(parser.parse(tokens));
            Token token = this.consumeToken(tokens);
            // Elements are read for as long as each following token is the separator. For element,
            // separator, element, terminator the result holds two elements and position ends just
            // after the terminator.
            while (token.text.equals(StringFog.decrypt("", ""))) {
                result.add(parser.parse(tokens));
                token = this.consumeToken(tokens);
            }
            StringBuilder builder = new StringBuilder();
            AppendHelper.appendWith("", "", terminator, builder);
            // The first token that is not a separator must be the terminator, or the list parsed
            // so far is reported as context.
            this.expectToken(token, terminator, result, BuilderHelper.build("", "", builder));
        }
        return result;
    }

    public final Block parseBlock(ArrayList tokens) {
        ArrayList statements = new ArrayList();
        // The depth is raised before statements are parsed so nested blocks and conditionals see
        // the deeper value, and localDepth keeps this block's own level for its node.
        this.nestingDepth = (byte) (this.nestingDepth + 1);
        byte localDepth = this.nestingDepth;
        Token token = this.peekToken(tokens);
        // Statements are read until the closing token is peeked; if input ends first, peekToken
        // throws ParseException.
        while (!token.text.equals(StringFog.decrypt("", ""))) {
            ++this.line;
            statements.add(this.parseStatement(tokens));
            token = this.peekToken(tokens);
        }
        // Steps past the closing token found by the loop, then counts it as one line and restores
        // the enclosing depth.
        ++this.position;
        ++this.line;
        --this.nestingDepth;
        return (Block) internStatement(new Block(statements, localDepth));
    }

    public final Expression parseMemberTail(Expression target, ArrayList tokens) {
        Token propertyToken = consumeToken(tokens);

        // The member name must be an identifier; anything else throws before any node is built.
        if (propertyToken.type != TokenType.IDENTIFIER) {
            throw new ParseException(StringFog.decrypt("", "") + propertyToken, null,
                    this.line);
        }

        String propertyName = propertyToken.text;
        ArrayList arguments = null;

        Token nextToken = consumeToken(tokens);
        // The first branch reads a list with MemberArgumentParser and then consumes one more
        // required token. That token takes the place nextToken has in the second branch, so in
        // both paths the token before the call list has been read when parseDelimitedList starts.
        if (nextToken.text.equals(StringFog.decrypt("", ""))) {
            arguments = this.parseDelimitedList(tokens,
                    StringFog.decrypt("", ""),
                    new MemberArgumentParser(this));

            this.expectToken(this.consumeToken(tokens),
                    StringFog.decrypt("", ""),
                    arguments,
                    StringFog.decrypt("", ""));
        } else if (!nextToken.text.equals(StringFog.decrypt("", ""))) {
            // With neither marker, the token is put back and the result is a property access,
            // which lets parsePostfix continue the chain.
            --this.position;
            return internExpression(new PropertyAccess(target, propertyName));
        }

        // The call list is parsed on both call paths; arguments stays null when the first branch
        // was not taken.
        ArrayList callArguments = this.parseDelimitedList(tokens,
                StringFog.decrypt("", ""),
                new ExpressionElementParser(this));

        return internExpression(new MethodCall(target, propertyName, arguments, callArguments));
    }

    public final void expectToken(Token actualToken, String expectedValue, Object errorContext, String expectedDescription) {
        // Only the token text is compared, not its type, so a string literal whose text equals the
        // expected value also matches.
        if (!actualToken.text.equals(expectedValue)) {
            StringBuilder builder = new StringBuilder();
            AppendHelper.appendWith("", "", expectedValue, builder);
            String expected = BuilderHelper.build("", "", builder);
            String actual = BuilderHelper.build("", "",
                    new StringBuilder().append(StringFog.decrypt("", "")).append(actualToken.text));
            this.fail(buildErrorMessage(expected, actual, errorContext, expectedDescription));
        }
    }

    public final void fail(String message) {
        // It always throws, so the code after a call to fail never runs.
        throw new ParseException(message, null, this.line);
    }

    public final void expectTokenNoValue(String expectedValue, String description, ArrayList tokens) {
        // Consumes exactly one token and requires its text, with no node given as context for the
        // message.
        this.expectToken(this.consumeToken(tokens), expectedValue, null, description);
    }
}
