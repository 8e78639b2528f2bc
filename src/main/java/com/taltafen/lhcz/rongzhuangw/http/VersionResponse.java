/*
 * Holds the reply of the version request, filled from JSON by Gson.
 */
package com.taltafen.lhcz.rongzhuangw.http;

public class VersionResponse {

    /**
     * The capitalized names matter: Gson matches JSON keys to field names as written, so these
     * read the keys ErrorMessage and ErrorNumber, both kept as strings.
     */
    private String ErrorMessage;
    private String ErrorNumber;
    private String version;
    private String infos;

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getErrorNumber() {
        return ErrorNumber;
    }

    public void setErrorNumber(String ErrorNumber) {
        this.ErrorNumber = ErrorNumber;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }
}
