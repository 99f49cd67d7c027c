// Stand-in for ObjectBox's Transaction (the native ObjectBox library is not served for Linux
// arm64). The in-memory store needs no transaction state; cursors only take it as an argument.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
