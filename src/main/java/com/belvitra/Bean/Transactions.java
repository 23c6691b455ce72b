/*
 * Holds one wallet transaction as text: type, amount, remarks and creation date. The tests show a
 * "Credit" type listed as "Added" with a plus sign, and a "Debit" listed as "Paid" with a minus.
 */
package com.belvitra.Bean;

public class Transactions {
    String transaction_type,amount,remarks,created_at;

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
