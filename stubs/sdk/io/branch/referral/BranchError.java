/*
 * Stand-in for the Branch SDK's error (see Branch.java): a message and a code.
 */
package io.branch.referral;

public final class BranchError {
    public static final int ERR_BRANCH_ALREADY_INITIALIZED = -118;
    /** A link of the link domain that no short link was made as. */
    public static final int ERR_BRANCH_NO_LINK_DATA = -119;

    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
