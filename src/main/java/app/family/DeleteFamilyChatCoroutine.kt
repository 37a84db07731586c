package app.family
