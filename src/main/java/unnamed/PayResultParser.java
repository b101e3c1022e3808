package unnamed;

/**
 * Checks the signature of an Alipay result: its signed content, result={...&sign="..."}, must be
 * signed with the order's key. Gives 1 for a bad signature, or for none on an answer that says
 * paid (9000); 0 for a good one, or for none on any other answer.
 */
public final class PayResultParser {
    private String result;

    public PayResultParser(String result) {
        this.result = result;
    }

    public final int checkSign(String key) {
        int start = result.indexOf("result={");
        // +8 skips "result={". The content runs to the last '}', so a '}' inside it is kept.
        String content = start < 0 ? "" : result.substring(start + 8, result.lastIndexOf('}'));
        if (content.equals("")) return result.indexOf("resultStatus={9000}") >= 0 ? 1 : 0;
        int sign = content.indexOf("&sign=\"");
        if (sign < 0) return 1;
        String expected = NetworkUtil.hash(content.substring(0, sign) + key);
        // +7 skips &sign=" and the final character, the closing quote, is dropped before
        // comparing.
        return content.substring(sign + 7, content.length() - 1).equals(expected) ? 0 : 1;
    }
}
