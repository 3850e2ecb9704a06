// Stand-in for the platform's upgrade result.
package kd.bos.service.upgrade;

public class UpgradeResult {

    private String log;
    private boolean success;
    private String el;
    private String errorInfo;

    public String getLog() { return log; }

    public void setLog(String log) { this.log = log; }

    public void setSuccess(boolean success) { this.success = success; }

    public void setEl(String el) { this.el = el; }

    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
}
