-- Users allowed to log in. Each login connects as its own role, then looks itself up here.
CREATE SCHEMA aplicaciones;

CREATE TABLE aplicaciones.usuarios (
	cod_usuario varchar(64) PRIMARY KEY
);

GRANT USAGE ON SCHEMA aplicaciones TO PUBLIC;
GRANT SELECT ON aplicaciones.usuarios TO PUBLIC;
