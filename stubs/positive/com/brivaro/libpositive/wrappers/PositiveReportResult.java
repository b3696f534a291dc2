// Stand-in for the PAX Positive integration library (com.brivaro.libpositive.wrappers.PositiveReportResult):
// the totals of an X, Z or history report as PosIntegrate.unpackReport reads them from the result intent.
package com.brivaro.libpositive.wrappers;

public class PositiveReportResult {

    private boolean reportResponse;
    private String resultType;
    private String reportType;
    private long saleCount;
    private long saleAmount;
    private long refundCount;
    private long refundAmount;
    private long completionCount;
    private long completionAmount;
    private long cashbackCount;
    private long cashbackAmount;
    private long gratuityCount;
    private long gratuityAmount;

    public boolean isReportResponse() {
        return reportResponse;
    }

    public void setReportResponse(boolean reportResponse) {
        this.reportResponse = reportResponse;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public long getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(long saleCount) {
        this.saleCount = saleCount;
    }

    public long getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(long saleAmount) {
        this.saleAmount = saleAmount;
    }

    public long getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(long refundCount) {
        this.refundCount = refundCount;
    }

    public long getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setCompletionCount(long completionCount) {
        this.completionCount = completionCount;
    }

    public void setCompletionAmount(long completionAmount) {
        this.completionAmount = completionAmount;
    }

    public void setCashbackCount(long cashbackCount) {
        this.cashbackCount = cashbackCount;
    }

    public void setCashbackAmount(long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public void setGratuityCount(long gratuityCount) {
        this.gratuityCount = gratuityCount;
    }

    public void setGratuityAmount(long gratuityAmount) {
        this.gratuityAmount = gratuityAmount;
    }
}
