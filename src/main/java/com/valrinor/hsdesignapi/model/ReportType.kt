/*
 * Lists three report targets: Design, Comment and User.
 */
package com.valrinor.hsdesignapi.model

enum class ReportType {
    Design, Comment, User
}
