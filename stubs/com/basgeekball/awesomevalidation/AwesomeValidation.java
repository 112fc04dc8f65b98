/*
 * Stand-in for the AwesomeValidation library, which can't be had here: only the members the app
 * calls. Rules are checked against the current text of their EditText; the first failing rule of a
 * field shows its message as that field's error.
 */
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;

import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<Rule> rules = new ArrayList<>();

    /**
     * The style argument is ignored, and errors always go through EditText.setError, which is how
     * the library's BASIC style shows them.
     */
    public AwesomeValidation(ValidationStyle style) {
    }

    /** The whole text must match the regex. */
    public void addValidation(Activity activity, int viewId, String regex, int errorStringId) {
        rules.add(new Rule(activity, viewId, Pattern.compile(regex), null, errorStringId));
    }

    /** The text must be a whole number inside the range. */
    public void addValidation(Activity activity, int viewId, Range<Integer> range, int errorStringId) {
        rules.add(new Rule(activity, viewId, null, range, errorStringId));
    }

    /** Shows the errors of the failing fields, clears the others; true when every rule passes. */
    public boolean validate() {
        Set<EditText> failed = new HashSet<>();
        for (Rule rule : rules) {
            rule.field.setError(null);
        }
        for (Rule rule : rules) {
            if (!failed.contains(rule.field) && !rule.passes(rule.field.getText().toString())) {
                rule.field.setError(rule.message);
                failed.add(rule.field);
            }
        }
        return failed.isEmpty();
    }

    private static class Rule {
        final EditText field;
        final Pattern pattern;
        final Range<Integer> range;
        final String message;

        Rule(Activity activity, int viewId, Pattern pattern, Range<Integer> range, int errorStringId) {
            this.field = activity.findViewById(viewId);
            this.pattern = pattern;
            this.range = range;
            this.message = activity.getString(errorStringId);
        }

        boolean passes(String text) {
            if (pattern != null) {
                return pattern.matcher(text).matches();
            }
            try {
                return range.contains(Integer.parseInt(text));
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }
}
