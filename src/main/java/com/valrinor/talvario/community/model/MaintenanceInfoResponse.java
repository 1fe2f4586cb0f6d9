/*
 * Read-only holder of the maintenance notice: callers go through getContent, then its title and
 * description, and content may be null because no code here sets it.
 */
package com.valrinor.talvario.community.model;

/** The maintenance notice: {"content": {"title", "description"}}. */
public class MaintenanceInfoResponse {
    private Content content;

    public Content getContent() { return content; }

    public static class Content {
        private String title;
        private String description;

        public String getTitle() { return title; }
        public String getDescription() { return description; }
    }
}
